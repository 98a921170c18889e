/*
 * Binds the activity_clasificacion_numeros layout to typed fields, so callers use the views
 * directly instead of searching for them by id. Both inflate methods end in bind, and bind can
 * also be called on a view that was inflated elsewhere. bind looks up every required view, builds
 * the object only if all of them exist, and otherwise throws with the name of the first one that
 * is missing. The root LinearLayout is stored privately and returned by getRoot, and lyContent
 * points at that same root.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Only bind can create an instance, because the constructor is private, and every field is final,
 * so the references stay fixed for the life of the object.
 */
public final class ActivityClasificacionNumerosBinding implements ViewBinding {
  /**
   * This is the same object as lyContent. It is kept as its own field so getRoot can meet the
   * ViewBinding contract with the LinearLayout type.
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
  public final Button btnVolver;

  @NonNull
  public final EditText edtBuscar;

  @NonNull
  public final ListView lvPagos;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final Spinner spEstado;

  @NonNull
  public final Spinner spLoteria;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Only stores the references; bind has already confirmed that none of them is null before it
   * calls this.
   */
  private ActivityClasificacionNumerosBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull AdView adView1, @NonNull Button btnBuscar,
      @NonNull Button btnCerrar, @NonNull Button btnVolver, @NonNull EditText edtBuscar,
      @NonNull ListView lvPagos, @NonNull LinearLayout lyContent, @NonNull Spinner spEstado,
      @NonNull Spinner spLoteria, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnBuscar = btnBuscar;
    this.btnCerrar = btnCerrar;
    this.btnVolver = btnVolver;
    this.edtBuscar = edtBuscar;
    this.lvPagos = lvPagos;
    this.lyContent = lyContent;
    this.spEstado = spEstado;
    this.spLoteria = spLoteria;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClasificacionNumerosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the layout root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClasificacionNumerosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than
    // parent, which is the view bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_clasificacion_numeros, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so this call needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClasificacionNumerosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are tried in field order and the first null ends the search, so when several views are
    // absent only the earliest one is reported.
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

      // lyContent is not looked up; the root itself is used. A root that is not a LinearLayout
      // therefore fails here with ClassCastException rather than with the missing-view error.
      LinearLayout lyContent = (LinearLayout) rootView;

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

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the rootView and lyContent passed here are the
      // same object.
      return new ActivityClasificacionNumerosBinding((LinearLayout) rootView, adView, adView1,
          btnBuscar, btnCerrar, btnVolver, edtBuscar, lvPagos, lyContent, spEstado, spLoteria,
          tvTitulo);
    }
    // Turns the failed id into a readable name, such as "com.welrinia.loteriasymas:id/spEstado".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
