/*
 * Connects the activity_significado_numeros layout to typed fields. Either inflate method turns
 * the layout resource into a view tree and passes it to bind. bind walks that tree once, looks up
 * each required child by id and hands them all to the private constructor. Since bind is the only
 * caller of the constructor, an instance exists only when every child was found; otherwise bind
 * throws instead. The fields are final and set once, so callers read the views directly after
 * inflate or bind, with no further lookups.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;
import com.google.android.gms.ads.AdView;

public final class ActivitySignificadoNumerosBinding implements ViewBinding {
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
   * Unlike the other fields, this is not a child found by id: bind stores the root LinearLayout
   * itself here, so lyContent and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final ProgressBar pbarvid;

  @NonNull
  public final TextView tvTitulo;

  private ActivitySignificadoNumerosBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AdView adView1, @NonNull Button btnBuscar, @NonNull Button btnCerrar,
      @NonNull Button btnVolver, @NonNull EditText edtBuscar, @NonNull ListView lvPagos,
      @NonNull LinearLayout lyContent, @NonNull ProgressBar pbarvid, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnBuscar = btnBuscar;
    this.btnCerrar = btnCerrar;
    this.btnVolver = btnVolver;
    this.edtBuscar = edtBuscar;
    this.lvPagos = lvPagos;
    this.lyContent = lyContent;
    this.pbarvid = pbarvid;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignificadoNumerosBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree, and the two-argument method
    // never reaches parent.addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignificadoNumerosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left false here and done by addView below, so root is always the layout's own top view and
    // never the parent.
    View root = inflater.inflate(R.layout.activity_significado_numeros, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignificadoNumerosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a null result breaks out of the block it still
    // holds the id that failed. Lookups stop at the first absent view, so if several are absent
    // only the earliest in this order is reported.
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

      // findChildViewById searches only below the view it is given, so the root can never be found
      // by its own id; the root is cast and used directly. If the root is not a LinearLayout, this
      // cast throws ClassCastException before any later lookup.
      LinearLayout lyContent = (LinearLayout) rootView;

      id = R.id.pbarvid;
      ProgressBar pbarvid = ViewBindings.findChildViewById(rootView, id);
      if (pbarvid == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new ActivitySignificadoNumerosBinding((LinearLayout) rootView, adView, adView1,
          btnBuscar, btnCerrar, btnVolver, edtBuscar, lvPagos, lyContent, pbarvid, tvTitulo);
    }
    // Turns the numeric id into its name for the message, in the form
    // "com.welrinia.loteriasymas:id/adView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
