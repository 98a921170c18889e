/*
 * Holds typed, non-null references to the views of the activity_calculadora_ganancias layout: both
 * AdViews, the buttons, three check boxes, the edit fields, the table, the scroll view and the
 * text views. inflate builds the layout and always passes the new root to bind. bind looks up each
 * view under the root by id in a fixed order. It either returns a full binding or throws
 * NullPointerException naming the first id it could not find. The root itself is cast to
 * LinearLayout, so the layout's top element must be one.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;
import com.google.android.gms.ads.AdView;

public final class ActivityCalculadoraGananciasBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind gets it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, so a binding always points at
   * the views of the one layout it was built from.
   */
  @NonNull
  public final LinearLayout LYOUSCROOL;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final Button btnPagos;

  @NonNull
  public final Button btnVolver;

  /**
   * Three check boxes, each found by its own id and stored separately.
   */
  @NonNull
  public final CheckBox chkPrimera;

  @NonNull
  public final CheckBox chkSegunda;

  @NonNull
  public final CheckBox chkTercera;

  /**
   * The edit fields all share the EditText type, so only their ids tell them apart.
   */
  @NonNull
  public final EditText edtCantNum;

  @NonNull
  public final EditText edtMontJuagar;

  @NonNull
  public final EditText edtMontRec;

  @NonNull
  public final EditText edtPagoPrim;

  @NonNull
  public final EditText edtPagoSeg;

  @NonNull
  public final EditText edtPagoTerc;

  @NonNull
  public final EditText edtPremio1;

  @NonNull
  public final EditText edtResultado;

  @NonNull
  public final EditText edtTotalpremio;

  @NonNull
  public final EditText edtValRec;

  @NonNull
  public final EditText edtpremio2;

  @NonNull
  public final EditText edtpremio3;

  /**
   * Found by id like the other views, not derived from the root.
   */
  @NonNull
  public final TableLayout idMain;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView tvResultado;

  @NonNull
  public final TextView tvTitutulo;

  @NonNull
  public final TextView tvafsa;

  @NonNull
  public final TextView tvasa;

  /**
   * Parameters follow the field order; many neighbours share a type, so two swapped arguments in
   * the call from bind would still compile yet bind the wrong views.
   */
  private ActivityCalculadoraGananciasBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LYOUSCROOL, @NonNull AdView adView, @NonNull AdView adView1,
      @NonNull Button btnPagos, @NonNull Button btnVolver, @NonNull CheckBox chkPrimera,
      @NonNull CheckBox chkSegunda, @NonNull CheckBox chkTercera, @NonNull EditText edtCantNum,
      @NonNull EditText edtMontJuagar, @NonNull EditText edtMontRec, @NonNull EditText edtPagoPrim,
      @NonNull EditText edtPagoSeg, @NonNull EditText edtPagoTerc, @NonNull EditText edtPremio1,
      @NonNull EditText edtResultado, @NonNull EditText edtTotalpremio,
      @NonNull EditText edtValRec, @NonNull EditText edtpremio2, @NonNull EditText edtpremio3,
      @NonNull TableLayout idMain, @NonNull ScrollView scrollView1, @NonNull TextView tvResultado,
      @NonNull TextView tvTitutulo, @NonNull TextView tvafsa, @NonNull TextView tvasa) {
    this.rootView = rootView;
    this.LYOUSCROOL = LYOUSCROOL;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnPagos = btnPagos;
    this.btnVolver = btnVolver;
    this.chkPrimera = chkPrimera;
    this.chkSegunda = chkSegunda;
    this.chkTercera = chkTercera;
    this.edtCantNum = edtCantNum;
    this.edtMontJuagar = edtMontJuagar;
    this.edtMontRec = edtMontRec;
    this.edtPagoPrim = edtPagoPrim;
    this.edtPagoSeg = edtPagoSeg;
    this.edtPagoTerc = edtPagoTerc;
    this.edtPremio1 = edtPremio1;
    this.edtResultado = edtResultado;
    this.edtTotalpremio = edtTotalpremio;
    this.edtValRec = edtValRec;
    this.edtpremio2 = edtpremio2;
    this.edtpremio3 = edtpremio3;
    this.idMain = idMain;
    this.scrollView1 = scrollView1;
    this.tvResultado = tvResultado;
    this.tvTitutulo = tvTitutulo;
    this.tvafsa = tvafsa;
    this.tvasa = tvasa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculadoraGananciasBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculadoraGananciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root by hand afterwards; a true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_calculadora_ganancias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id checks, so both inflate forms fail the same way when a view is absent.
    return bind(root);
  }

  @NonNull
  public static ActivityCalculadoraGananciasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so a break out of this block leaves it holding the view
    // that was not found. For example, if tvafsa is absent, every earlier lookup succeeds, the
    // tvafsa check breaks, and id still holds R.id.tvafsa for the message.
    missingId: {
      // Lookups run in a fixed order from LYOUSCROOL to tvasa, and only the first absent view is
      // reported even when several are absent.
      id = R.id.LYOUSCROOL;
      LinearLayout LYOUSCROOL = ViewBindings.findChildViewById(rootView, id);
      if (LYOUSCROOL == null) {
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

      id = R.id.btnPagos;
      Button btnPagos = ViewBindings.findChildViewById(rootView, id);
      if (btnPagos == null) {
        break missingId;
      }

      id = R.id.btnVolver;
      Button btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.chkPrimera;
      CheckBox chkPrimera = ViewBindings.findChildViewById(rootView, id);
      if (chkPrimera == null) {
        break missingId;
      }

      id = R.id.chkSegunda;
      CheckBox chkSegunda = ViewBindings.findChildViewById(rootView, id);
      if (chkSegunda == null) {
        break missingId;
      }

      id = R.id.chkTercera;
      CheckBox chkTercera = ViewBindings.findChildViewById(rootView, id);
      if (chkTercera == null) {
        break missingId;
      }

      id = R.id.edtCantNum;
      EditText edtCantNum = ViewBindings.findChildViewById(rootView, id);
      if (edtCantNum == null) {
        break missingId;
      }

      id = R.id.edtMontJuagar;
      EditText edtMontJuagar = ViewBindings.findChildViewById(rootView, id);
      if (edtMontJuagar == null) {
        break missingId;
      }

      id = R.id.edtMontRec;
      EditText edtMontRec = ViewBindings.findChildViewById(rootView, id);
      if (edtMontRec == null) {
        break missingId;
      }

      id = R.id.edtPagoPrim;
      EditText edtPagoPrim = ViewBindings.findChildViewById(rootView, id);
      if (edtPagoPrim == null) {
        break missingId;
      }

      id = R.id.edtPagoSeg;
      EditText edtPagoSeg = ViewBindings.findChildViewById(rootView, id);
      if (edtPagoSeg == null) {
        break missingId;
      }

      id = R.id.edtPagoTerc;
      EditText edtPagoTerc = ViewBindings.findChildViewById(rootView, id);
      if (edtPagoTerc == null) {
        break missingId;
      }

      id = R.id.edtPremio1;
      EditText edtPremio1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPremio1 == null) {
        break missingId;
      }

      id = R.id.edtResultado;
      EditText edtResultado = ViewBindings.findChildViewById(rootView, id);
      if (edtResultado == null) {
        break missingId;
      }

      id = R.id.edtTotalpremio;
      EditText edtTotalpremio = ViewBindings.findChildViewById(rootView, id);
      if (edtTotalpremio == null) {
        break missingId;
      }

      id = R.id.edtValRec;
      EditText edtValRec = ViewBindings.findChildViewById(rootView, id);
      if (edtValRec == null) {
        break missingId;
      }

      id = R.id.edtpremio2;
      EditText edtpremio2 = ViewBindings.findChildViewById(rootView, id);
      if (edtpremio2 == null) {
        break missingId;
      }

      id = R.id.edtpremio3;
      EditText edtpremio3 = ViewBindings.findChildViewById(rootView, id);
      if (edtpremio3 == null) {
        break missingId;
      }

      id = R.id.idMain;
      TableLayout idMain = ViewBindings.findChildViewById(rootView, id);
      if (idMain == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.tvResultado;
      TextView tvResultado = ViewBindings.findChildViewById(rootView, id);
      if (tvResultado == null) {
        break missingId;
      }

      id = R.id.tvTitutulo;
      TextView tvTitutulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitutulo == null) {
        break missingId;
      }

      id = R.id.tvafsa;
      TextView tvafsa = ViewBindings.findChildViewById(rootView, id);
      if (tvafsa == null) {
        break missingId;
      }

      id = R.id.tvasa;
      TextView tvasa = ViewBindings.findChildViewById(rootView, id);
      if (tvasa == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument here is null; the root cast
      // throws ClassCastException if the top element is not a LinearLayout.
      return new ActivityCalculadoraGananciasBinding((LinearLayout) rootView, LYOUSCROOL, adView,
          adView1, btnPagos, btnVolver, chkPrimera, chkSegunda, chkTercera, edtCantNum,
          edtMontJuagar, edtMontRec, edtPagoPrim, edtPagoSeg, edtPagoTerc, edtPremio1, edtResultado,
          edtTotalpremio, edtValRec, edtpremio2, edtpremio3, idMain, scrollView1, tvResultado,
          tvTitutulo, tvafsa, tvasa);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its full
    // resource name, which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
