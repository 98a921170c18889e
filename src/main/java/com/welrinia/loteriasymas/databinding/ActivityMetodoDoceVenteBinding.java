/*
 * Binds the activity_metodo_doce_vente layout to typed fields so an activity can reach its views
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind finds each required child by ID, checks that it is present, and hands all of them to the
 * private constructor. bind can also be called on a tree inflated elsewhere. Every field is final
 * and set once, so a binding stays tied to the tree it was built from, and a missing view stops
 * construction with a NullPointerException naming its ID.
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

public final class ActivityMetodoDoceVenteBinding implements ViewBinding {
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
   * The same object as rootView, because bind assigns the root itself to it instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lyNumeros;

  @NonNull
  public final Spinner spMetodo;

  @NonNull
  public final TextView textViesdsdw5;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling this.
   */
  private ActivityMetodoDoceVenteBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull AdView adView1, @NonNull Button btnBuscar,
      @NonNull Button btnCerrar, @NonNull Button btnVolver, @NonNull EditText edtBuscar,
      @NonNull ListView lvPagos, @NonNull LinearLayout lyContent, @NonNull LinearLayout lyNumeros,
      @NonNull Spinner spMetodo, @NonNull TextView textViesdsdw5, @NonNull TextView textView5,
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
    this.lyNumeros = lyNumeros;
    this.spMetodo = spMetodo;
    this.textViesdsdw5 = textViesdsdw5;
    this.textView5 = textView5;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMetodoDoceVenteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout parameters for the root from, so
    // the root gets them only when some container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetodoDoceVenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout parameters from parent
    // without adding it; adding happens below only on request, and then parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_metodo_doce_vente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMetodoDoceVenteBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the first absent view
    // in the order checked here; e.g. with adView and adView1 found but btnBuscar absent, id is
    // R.id.btnBuscar.
    int id;
    // The label missingId and the String missingId below can share a name because Java keeps
    // labels and variables in separate namespaces.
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

      // Not looked up: the root itself is cast to LinearLayout, so a root of any other type fails
      // here with ClassCastException before the remaining lookups run.
      LinearLayout lyContent = (LinearLayout) rootView;

      id = R.id.lyNumeros;
      LinearLayout lyNumeros = ViewBindings.findChildViewById(rootView, id);
      if (lyNumeros == null) {
        break missingId;
      }

      id = R.id.spMetodo;
      Spinner spMetodo = ViewBindings.findChildViewById(rootView, id);
      if (spMetodo == null) {
        break missingId;
      }

      id = R.id.textViesdsdw5;
      TextView textViesdsdw5 = ViewBindings.findChildViewById(rootView, id);
      if (textViesdsdw5 == null) {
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

      // Reached only when all twelve lookups found a view; the root is cast again for the rootView
      // field, so rootView and lyContent end up as one object.
      return new ActivityMetodoDoceVenteBinding((LinearLayout) rootView, adView, adView1, btnBuscar,
          btnCerrar, btnVolver, edtBuscar, lvPagos, lyContent, lyNumeros, spMetodo,
          textViesdsdw5, textView5, tvTitulo);
    }
    // This point is reached only through a break. The message carries the full resource name, e.g.
    // "com.welrinia.loteriasymas:id/btnBuscar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
