/*
 * Gives typed access to the views of the activity_patrones layout: a list, three spinners, two
 * buttons, two ad views and nine text views. Callers use inflate or bind; inflate builds the tree
 * and calls bind, which resolves all seventeen children by id in a fixed order before any object
 * is created. The private constructor only copies the checked references into final fields, so a
 * returned binding never holds a null view. The first absent child in lookup order makes bind
 * throw.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;
import com.google.android.gms.ads.AdView;

public final class ActivityPatronesBinding implements ViewBinding {
  /**
   * Returned by getRoot; not duplicated in any other field of this class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView ListListado;

  @NonNull
  public final AdView adView;

  /**
   * This layout's second ad view has id adView2; there is no adView1 here, so code written against
   * other bindings in this package cannot use that name.
   */
  @NonNull
  public final AdView adView2;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final Button btnVolver;

  @NonNull
  public final Spinner spCant;

  @NonNull
  public final Spinner spEstado;

  @NonNull
  public final Spinner spLoteria;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCantReg;

  @NonNull
  public final TextView tvFrecuencia;

  @NonNull
  public final TextView tvLotesel;

  @NonNull
  public final TextView tvNumero;

  @NonNull
  public final TextView tvPorc;

  @NonNull
  public final TextView tvPrim;

  @NonNull
  public final TextView tvSeg;

  @NonNull
  public final TextView tvTer;

  /**
   * Takes the root plus one argument per field, in the same order bind checks them, and does
   * nothing but assign.
   */
  private ActivityPatronesBinding(@NonNull LinearLayout rootView, @NonNull ListView ListListado,
      @NonNull AdView adView, @NonNull AdView adView2, @NonNull Button btnBuscar,
      @NonNull Button btnVolver, @NonNull Spinner spCant, @NonNull Spinner spEstado,
      @NonNull Spinner spLoteria, @NonNull TextView textView, @NonNull TextView tvCantReg,
      @NonNull TextView tvFrecuencia, @NonNull TextView tvLotesel, @NonNull TextView tvNumero,
      @NonNull TextView tvPorc, @NonNull TextView tvPrim, @NonNull TextView tvSeg,
      @NonNull TextView tvTer) {
    this.rootView = rootView;
    this.ListListado = ListListado;
    this.adView = adView;
    this.adView2 = adView2;
    this.btnBuscar = btnBuscar;
    this.btnVolver = btnVolver;
    this.spCant = spCant;
    this.spEstado = spEstado;
    this.spLoteria = spLoteria;
    this.textView = textView;
    this.tvCantReg = tvCantReg;
    this.tvFrecuencia = tvFrecuencia;
    this.tvLotesel = tvLotesel;
    this.tvNumero = tvNumero;
    this.tvPorc = tvPorc;
    this.tvPrim = tvPrim;
    this.tvSeg = tvSeg;
    this.tvTer = tvTer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatronesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatronesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for binding;
    // LayoutParams are still taken from a non-null parent.
    View root = inflater.inflate(R.layout.activity_patrones, parent, false);
    // Requires parent to be non-null; the root is added only after inflation, before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatronesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seventeen lookups, all of which must succeed; if, say, spCant and tvPorc were both missing,
    // the checks stop at spCant and tvPorc is never looked up.
    missingId: {
      id = R.id.ListListado;
      // findChildViewById has a generic return type, so a view with this id of a type other than
      // ListView fails with ClassCastException on assignment rather than returning null.
      ListView ListListado = ViewBindings.findChildViewById(rootView, id);
      if (ListListado == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.adView2;
      AdView adView2 = ViewBindings.findChildViewById(rootView, id);
      if (adView2 == null) {
        break missingId;
      }

      id = R.id.btnBuscar;
      Button btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btnVolver;
      Button btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.spCant;
      Spinner spCant = ViewBindings.findChildViewById(rootView, id);
      if (spCant == null) {
        break missingId;
      }

      id = R.id.spEstado;
      Spinner spEstado = ViewBindings.findChildViewById(rootView, id);
      if (spEstado == null) {
        break missingId;
      }

      id = R.id.spLoteria;
      Spinner spLoteria = ViewBindings.findChildViewById(rootView, id);
      if (spLoteria == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvCantReg;
      TextView tvCantReg = ViewBindings.findChildViewById(rootView, id);
      if (tvCantReg == null) {
        break missingId;
      }

      id = R.id.tvFrecuencia;
      TextView tvFrecuencia = ViewBindings.findChildViewById(rootView, id);
      if (tvFrecuencia == null) {
        break missingId;
      }

      id = R.id.tvLotesel;
      TextView tvLotesel = ViewBindings.findChildViewById(rootView, id);
      if (tvLotesel == null) {
        break missingId;
      }

      id = R.id.tvNumero;
      TextView tvNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvNumero == null) {
        break missingId;
      }

      id = R.id.tvPorc;
      TextView tvPorc = ViewBindings.findChildViewById(rootView, id);
      if (tvPorc == null) {
        break missingId;
      }

      id = R.id.tvPrim;
      TextView tvPrim = ViewBindings.findChildViewById(rootView, id);
      if (tvPrim == null) {
        break missingId;
      }

      id = R.id.tvSeg;
      TextView tvSeg = ViewBindings.findChildViewById(rootView, id);
      if (tvSeg == null) {
        break missingId;
      }

      id = R.id.tvTer;
      TextView tvTer = ViewBindings.findChildViewById(rootView, id);
      if (tvTer == null) {
        break missingId;
      }

      // rootView is cast only here; a root that is not a LinearLayout passes every lookup and then
      // throws ClassCastException.
      return new ActivityPatronesBinding((LinearLayout) rootView, ListListado, adView, adView2,
          btnBuscar, btnVolver, spCant, spEstado, spLoteria, textView, tvCantReg, tvFrecuencia,
          tvLotesel, tvNumero, tvPorc, tvPrim, tvSeg, tvTer);
    }
    // The label is left only through a break, never by falling through after a successful return.
    // The resource name identifies the view, for example "com.welrinia.loteriasymas:id/spEstado".
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here as a NullPointerException, so callers see the same exception
    // type whichever view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
