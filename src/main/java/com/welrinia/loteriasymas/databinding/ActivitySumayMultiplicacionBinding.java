/*
 * Connects the activity_sumay_multiplicacion layout to typed fields. inflate turns the resource
 * into a view tree and hands it to bind. bind finds each required child by id, and stops at the
 * first one that is absent with an exception naming it. When every child is present, bind passes
 * them to the private constructor along with the root, which is stored twice: as rootView and as
 * lyContent. Callers then use the final fields directly, with no further lookups.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;
import com.google.android.gms.ads.AdView;

public final class ActivitySumayMultiplicacionBinding implements ViewBinding {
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
  public final Button btnVolver;

  @NonNull
  public final EditText edtBuscar;

  @NonNull
  public final ListView lvPagos;

  /**
   * lyContent holds the same LinearLayout object as rootView; bind fills it from the root, not
   * from an id lookup.
   */
  @NonNull
  public final LinearLayout lyContent;

  /**
   * textView5 is required like the other children: if the layout has no view with this id, bind
   * throws instead of leaving the field null.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvTitulo;

  private ActivitySumayMultiplicacionBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull AdView adView1, @NonNull Button btnBuscar,
      @NonNull Button btnCerrar, @NonNull Button btnVolver, @NonNull EditText edtBuscar,
      @NonNull ListView lvPagos, @NonNull LinearLayout lyContent, @NonNull TextView textView5,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnBuscar = btnBuscar;
    this.btnCerrar = btnCerrar;
    this.btnVolver = btnVolver;
    this.edtBuscar = edtBuscar;
    this.lvPagos = lvPagos;
    this.lyContent = lyContent;
    this.textView5 = textView5;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySumayMultiplicacionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the new tree stays detached and addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySumayMultiplicacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the inflater is told not to attach, so root is
    // always the layout's top view and not the parent.
    View root = inflater.inflate(R.layout.activity_sumay_multiplicacion, parent, false);
    // With attachToParent true, a null parent fails at addView, so a parent must be supplied in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySumayMultiplicacionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up, so after any break it names the failed
    // view. The order here decides which view is reported when several are absent: for example, if
    // both edtBuscar and textView5 are absent, edtBuscar is reported.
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

      id = R.id.btnVolver;
      Button btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.edtBuscar;
      EditText edtBuscar = ViewBindings.findChildViewById(rootView, id);
      if (edtBuscar == null) {
        break missingId;
      }

      id = R.id.lvPagos;
      ListView lvPagos = ViewBindings.findChildViewById(rootView, id);
      if (lvPagos == null) {
        break missingId;
      }

      // findChildViewById skips the view it starts from, so the root is taken by casting instead.
      // A root that is not a LinearLayout throws ClassCastException here, before textView5 and
      // tvTitulo are checked.
      LinearLayout lyContent = (LinearLayout) rootView;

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

      return new ActivitySumayMultiplicacionBinding((LinearLayout) rootView, adView, adView1,
          btnBuscar, btnCerrar, btnVolver, edtBuscar, lvPagos, lyContent, textView5, tvTitulo);
    }
    // Resolves the id to a name like "com.welrinia.loteriasymas:id/textView5" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
