/*
 * Binds the activity_numeros_dia_como_hoy layout to typed fields for its LinearLayout root and
 * fifteen views. inflate creates the tree and hands it to bind, which takes lyContent from the
 * root itself and looks up the other fourteen children by ID. When every lookup succeeds, bind
 * builds the binding through the private constructor. A missing child ends bind with a
 * NullPointerException naming the first absent ID. All fields are final, so the binding always
 * refers to the tree it was built from.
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

public final class ActivityNumerosDiaComoHoyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name starts with a capital letter, unlike the other fields, and bind looks it up first, so
   * its absence is reported ahead of any other.
   */
  @NonNull
  public final ListView ListListado;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final Button btnBuscar;

  @NonNull
  public final Button btnVolver;

  /**
   * The same object as rootView; bind casts the root into this field rather than searching below
   * it.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyLote;

  @NonNull
  public final Spinner spLoteria;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvLoteria;

  @NonNull
  public final TextView tvLotesel;

  @NonNull
  public final TextView tvP1;

  @NonNull
  public final TextView tvP2;

  @NonNull
  public final TextView tvP3;

  @NonNull
  public final TextView tvReg;

  /**
   * Seven parameters are TextViews and two are LinearLayouts, so swapping arguments of the same
   * type would still compile; bind must pass them in this exact order.
   */
  private ActivityNumerosDiaComoHoyBinding(@NonNull LinearLayout rootView,
      @NonNull ListView ListListado, @NonNull AdView adView, @NonNull AdView adView1,
      @NonNull Button btnBuscar, @NonNull Button btnVolver, @NonNull LinearLayout lyContent,
      @NonNull LinearLayout lyLote, @NonNull Spinner spLoteria, @NonNull TextView tvFecha,
      @NonNull TextView tvLoteria, @NonNull TextView tvLotesel, @NonNull TextView tvP1,
      @NonNull TextView tvP2, @NonNull TextView tvP3, @NonNull TextView tvReg) {
    this.rootView = rootView;
    this.ListListado = ListListado;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnBuscar = btnBuscar;
    this.btnVolver = btnVolver;
    this.lyContent = lyContent;
    this.lyLote = lyLote;
    this.spLoteria = spLoteria;
    this.tvFecha = tvFecha;
    this.tvLoteria = tvLoteria;
    this.tvLotesel = tvLotesel;
    this.tvP1 = tvP1;
    this.tvP2 = tvP2;
    this.tvP3 = tvP3;
    this.tvReg = tvReg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumerosDiaComoHoyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumerosDiaComoHoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for layout parameters; with attachToParent true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_numeros_dia_como_hoy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumerosDiaComoHoyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it on the first missing view; e.g. with
    // ListListado, adView and adView1 found but btnBuscar absent, id is R.id.btnBuscar.
    int id;
    missingId: {
      id = R.id.ListListado;
      ListView ListListado = ViewBindings.findChildViewById(rootView, id);
      if (ListListado == null) {
        break missingId;
      }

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

      id = R.id.btnVolver;
      Button btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      // Taken as the root cast to LinearLayout rather than looked up; a root of another type
      // throws ClassCastException here, before lyLote and the rest are checked.
      LinearLayout lyContent = (LinearLayout) rootView;

      id = R.id.lyLote;
      LinearLayout lyLote = ViewBindings.findChildViewById(rootView, id);
      if (lyLote == null) {
        break missingId;
      }

      id = R.id.spLoteria;
      Spinner spLoteria = ViewBindings.findChildViewById(rootView, id);
      if (spLoteria == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvLoteria;
      TextView tvLoteria = ViewBindings.findChildViewById(rootView, id);
      if (tvLoteria == null) {
        break missingId;
      }

      id = R.id.tvLotesel;
      TextView tvLotesel = ViewBindings.findChildViewById(rootView, id);
      if (tvLotesel == null) {
        break missingId;
      }

      id = R.id.tvP1;
      TextView tvP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvP1 == null) {
        break missingId;
      }

      id = R.id.tvP2;
      TextView tvP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvP2 == null) {
        break missingId;
      }

      id = R.id.tvP3;
      TextView tvP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvP3 == null) {
        break missingId;
      }

      id = R.id.tvReg;
      TextView tvReg = ViewBindings.findChildViewById(rootView, id);
      if (tvReg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast a second time for
      // rootView, so it and lyContent are one object.
      return new ActivityNumerosDiaComoHoyBinding((LinearLayout) rootView, ListListado, adView,
          adView1, btnBuscar, btnVolver, lyContent, lyLote, spLoteria, tvFecha, tvLoteria, tvLotesel,
          tvP1, tvP2, tvP3, tvReg);
    }
    // This point is reached only through a break. The text holds the full resource name, e.g.
    // "com.welrinia.loteriasymas:id/tvP2".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
