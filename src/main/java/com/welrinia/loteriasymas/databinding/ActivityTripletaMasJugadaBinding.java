/*
 * Connects the activity_tripleta_mas_jugada layout to typed fields. inflate produces the view tree
 * from the resource and passes it to bind. bind resolves six required children by id and builds
 * the binding only when all are present. Unlike some layouts, here no field refers back to the
 * root, and lyNumeros is a RelativeLayout child found by its own id. All fields are final, so
 * callers read them directly once bind has returned.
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

public final class ActivityTripletaMasJugadaBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout lyNumeros;

  @NonNull
  public final TextView tvTitulo;

  private ActivityTripletaMasJugadaBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AdView adView1, @NonNull Button btnVolver, @NonNull Button btncombinar,
      @NonNull Button btncompartir, @NonNull RelativeLayout lyNumeros,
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
  public static ActivityTripletaMasJugadaBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload: the tree is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripletaMasJugadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can make matching layout params. attachToRoot
    // is false, so the call returns the layout's root, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_tripleta_mas_jugada, parent, false);
    // Requires a non-null parent whenever this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripletaMasJugadaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and left unchanged on a null result, so the throw after the
    // block names the first absent view in this order.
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
      // Although its name starts like lyContent in other layouts, this is a child RelativeLayout
      // found by id, not the root.
      RelativeLayout lyNumeros = ViewBindings.findChildViewById(rootView, id);
      if (lyNumeros == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById does not match the view it
      // searches from. A non-LinearLayout root throws ClassCastException at this point.
      return new ActivityTripletaMasJugadaBinding((LinearLayout) rootView, adView, adView1,
          btnVolver, btncombinar, btncompartir, lyNumeros, tvTitulo);
    }
    // For example, if btncombinar was absent, the message reads "Missing required view with ID:
    // com.welrinia.loteriasymas:id/btncombinar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
