/*
 * Binds the activity_completapale layout, the largest of these layouts, to typed fields: ads,
 * seven buttons, a search field, a progress bar, text views and three LinearLayouts. inflate
 * produces the view tree and always finishes in bind. bind looks up fifteen ids in field order and
 * stops at the first one that is absent, so the exception names only that id. Two of the
 * LinearLayouts, lyNumeros and lydetnums, are found by id, while lyContent is simply the root cast
 * to LinearLayout. getRoot returns that same root.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;
import com.google.android.gms.ads.AdView;

/**
 * The constructor is private, so bind is the only way in, and it guarantees that every public
 * field is non-null.
 */
public final class ActivityCompletapaleBinding implements ViewBinding {
  /**
   * Refers to the same object as lyContent, typed for the getRoot override.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final Button btnCerrar;

  @NonNull
  public final Button btnN1;

  @NonNull
  public final Button btnN2;

  @NonNull
  public final Button btnVolver;

  @NonNull
  public final Button btncombinar;

  @NonNull
  public final Button btncompartir;

  @NonNull
  public final EditText edtBuscar;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyNumeros;

  @NonNull
  public final LinearLayout lydetnums;

  @NonNull
  public final ProgressBar pbarvid;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Plain assignment of seventeen references; all the validation happens in bind before this
   * point.
   */
  private ActivityCompletapaleBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AdView adView1, @NonNull Button btnBuscar, @NonNull Button btnCerrar,
      @NonNull Button btnN1, @NonNull Button btnN2, @NonNull Button btnVolver,
      @NonNull Button btncombinar, @NonNull Button btncompartir, @NonNull EditText edtBuscar,
      @NonNull LinearLayout lyContent, @NonNull LinearLayout lyNumeros,
      @NonNull LinearLayout lydetnums, @NonNull ProgressBar pbarvid, @NonNull TextView textView5,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnBuscar = btnBuscar;
    this.btnCerrar = btnCerrar;
    this.btnN1 = btnN1;
    this.btnN2 = btnN2;
    this.btnVolver = btnVolver;
    this.btncombinar = btncombinar;
    this.btncompartir = btncompartir;
    this.edtBuscar = edtBuscar;
    this.lyContent = lyContent;
    this.lyNumeros = lyNumeros;
    this.lydetnums = lydetnums;
    this.pbarvid = pbarvid;
    this.textView5 = textView5;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompletapaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the XML layout params of the root go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletapaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so the inflater returns the layout root, not parent, which keeps
    // bind's cast to LinearLayout valid.
    View root = inflater.inflate(R.layout.activity_completapale, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must be non-null whenever that flag is
      // set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletapaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in order and stop at the first miss. For example, if btncompartir is absent,
    // id is left as R.id.btncompartir, and edtBuscar, lyNumeros and the views after it are never
    // searched.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adView1;
      AdView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.btnBuscar;
      Button btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btnCerrar;
      Button btnCerrar = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.btnN1;
      Button btnN1 = ViewBindings.findChildViewById(rootView, id);
      if (btnN1 == null) {
        break missingId;
      }

      id = R.id.btnN2;
      Button btnN2 = ViewBindings.findChildViewById(rootView, id);
      if (btnN2 == null) {
        break missingId;
      }

      id = R.id.btnVolver;
      Button btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.btncombinar;
      Button btncombinar = ViewBindings.findChildViewById(rootView, id);
      if (btncombinar == null) {
        break missingId;
      }

      id = R.id.btncompartir;
      Button btncompartir = ViewBindings.findChildViewById(rootView, id);
      if (btncompartir == null) {
        break missingId;
      }

      id = R.id.edtBuscar;
      EditText edtBuscar = ViewBindings.findChildViewById(rootView, id);
      if (edtBuscar == null) {
        break missingId;
      }

      // lyContent needs no lookup because it is the root itself. A root of any other type throws
      // ClassCastException here, even though all the earlier lookups succeeded.
      LinearLayout lyContent = (LinearLayout) rootView;

      id = R.id.lyNumeros;
      // Unlike lyContent, this LinearLayout has to be found among the views under the root, and it
      // counts as required like the others.
      LinearLayout lyNumeros = ViewBindings.findChildViewById(rootView, id);
      if (lyNumeros == null) {
        break missingId;
      }

      id = R.id.lydetnums;
      LinearLayout lydetnums = ViewBindings.findChildViewById(rootView, id);
      if (lydetnums == null) {
        break missingId;
      }

      id = R.id.pbarvid;
      ProgressBar pbarvid = ViewBindings.findChildViewById(rootView, id);
      if (pbarvid == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups have returned non-null. The root is cast again for
      // the private field, so rootView and lyContent are the same object.
      return new ActivityCompletapaleBinding((LinearLayout) rootView, adView, adView1, btnBuscar,
          btnCerrar, btnN1, btnN2, btnVolver, btncombinar, btncompartir, edtBuscar, lyContent,
          lyNumeros, lydetnums, pbarvid, textView5, tvTitulo);
    }
    // id is the last one tried. For example, a missing progress bar reports
    // "com.welrinia.loteriasymas:id/pbarvid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
