/*
 * Keeps typed references to the views of the activity_numeros_rondan layout so an activity can
 * reach them without repeated lookups. Callers enter through one of the two inflate overloads or
 * through bind: inflate builds the view tree and passes its root to bind, which finds each
 * required child by id and hands them all to the private constructor. Every field is final and
 * assigned once, so one instance describes exactly one inflated tree. If any required child is
 * absent, binding stops with an exception that names the missing id.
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

public final class ActivityNumerosRondanBinding implements ViewBinding {
  /**
   * Root of the inflated tree as returned by getRoot; bind stores the same object in lyContent.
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
  public final Button btnN0;

  @NonNull
  public final Button btnN1;

  @NonNull
  public final Button btnN2;

  @NonNull
  public final Button btnN3;

  @NonNull
  public final Button btnVolver;

  @NonNull
  public final Button btncombinar;

  @NonNull
  public final Button btncompartir;

  @NonNull
  public final EditText edtBuscar;

  /**
   * Not found by id like the other fields: bind assigns the root view itself, so this and
   * getRoot() are one LinearLayout.
   */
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
   * Private, so an instance exists only after bind has confirmed that every reference is non-null.
   */
  private ActivityNumerosRondanBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AdView adView1, @NonNull Button btnBuscar, @NonNull Button btnCerrar,
      @NonNull Button btnN0, @NonNull Button btnN1, @NonNull Button btnN2, @NonNull Button btnN3,
      @NonNull Button btnVolver, @NonNull Button btncombinar, @NonNull Button btncompartir,
      @NonNull EditText edtBuscar, @NonNull LinearLayout lyContent, @NonNull LinearLayout lyNumeros,
      @NonNull LinearLayout lydetnums, @NonNull ProgressBar pbarvid, @NonNull TextView textView5,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnBuscar = btnBuscar;
    this.btnCerrar = btnCerrar;
    this.btnN0 = btnN0;
    this.btnN1 = btnN1;
    this.btnN2 = btnN2;
    this.btnN3 = btnN3;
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
  public static ActivityNumerosRondanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, and the
    // tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumerosRondanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the new root; the parent still supplies LayoutParams, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_numeros_rondan, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumerosRondanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null; id always holds the id of the
    // latest lookup, so when several views are absent only the first in this order appears in the
    // message.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // if the root is not a ViewGroup, which makes this first check fail.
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

      id = R.id.btnN0;
      Button btnN0 = ViewBindings.findChildViewById(rootView, id);
      if (btnN0 == null) {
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

      id = R.id.btnN3;
      Button btnN3 = ViewBindings.findChildViewById(rootView, id);
      if (btnN3 == null) {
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

      // The root's own id would not be matched by findChildViewById, so the root is used directly;
      // this cast throws ClassCastException if the layout's top element is not a LinearLayout.
      LinearLayout lyContent = (LinearLayout) rootView;

      id = R.id.lyNumeros;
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

      // Both casts of rootView refer to the same object, so rootView and lyContent end up
      // identical in the new binding.
      return new ActivityNumerosRondanBinding((LinearLayout) rootView, adView, adView1, btnBuscar,
          btnCerrar, btnN0, btnN1, btnN2, btnN3, btnVolver, btncombinar, btncompartir, edtBuscar,
          lyContent, lyNumeros, lydetnums, pbarvid, textView5, tvTitulo);
    }
    // This is reached only through a break. The message gives the resource name, for example
    // "Missing required view with ID: com.welrinia.loteriasymas:id/btnN2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
