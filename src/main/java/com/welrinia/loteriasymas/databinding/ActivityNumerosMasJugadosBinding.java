/*
 * Wraps the activity_numeros_mas_jugados layout in an object holding its root LinearLayout and
 * seven required child views. inflate creates the tree, attaches it to a parent only on request,
 * and delegates to bind. bind resolves each child by ID in a set order and either returns the
 * binding or throws a NullPointerException naming the first missing ID. The fields are final, so a
 * binding never switches to a different view tree.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;
import com.google.android.gms.ads.AdView;

public final class ActivityNumerosMasJugadosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final Button btnVolver;

  @NonNull
  public final Button btncombinar;

  @NonNull
  public final Button btncompartir;

  /**
   * Declared as RelativeLayout; in bind a view with this ID of any other class fails with
   * ClassCastException on assignment.
   */
  @NonNull
  public final RelativeLayout lyNumeros;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private; bind is the only caller and passes views already confirmed non-null.
   */
  private ActivityNumerosMasJugadosBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adView, @NonNull AdView adView1, @NonNull Button btnVolver,
      @NonNull Button btncombinar, @NonNull Button btncompartir, @NonNull RelativeLayout lyNumeros,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnVolver = btnVolver;
    this.btncombinar = btncombinar;
    this.btncompartir = btncompartir;
    this.lyNumeros = lyNumeros;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumerosMasJugadosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root without container-derived layout parameters until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumerosMasJugadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_numeros_mas_jugados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumerosMasJugadosBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so a break leaves the ID of the missing view; e.g. if
    // btncompartir alone is absent, id is R.id.btncompartir.
    int id;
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

      id = R.id.lyNumeros;
      RelativeLayout lyNumeros = ViewBindings.findChildViewById(rootView, id);
      if (lyNumeros == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException even after
      // all seven children were found.
      return new ActivityNumerosMasJugadosBinding((LinearLayout) rootView, adView, adView1,
          btnVolver, btncombinar, btncompartir, lyNumeros, tvTitulo);
    }
    // Reached only by a break; getResourceName turns the int ID into a full name such as
    // com.welrinia.loteriasymas:id/lyNumeros for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
