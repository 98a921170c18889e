/*
 * Ties the activity_num_mejor_apostado layout to an object holding its root LinearLayout and seven
 * required child views. inflate builds the tree, optionally attaches it to a parent, and passes it
 * to bind. bind looks up each child by ID in a fixed order and either builds the binding or throws
 * a NullPointerException naming the first absent ID. The fields are final, so each binding stays
 * fixed to one inflated tree.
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

public final class ActivityNumMejorApostadoBinding implements ViewBinding {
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
   * Typed as RelativeLayout, so in bind a view with this ID of another class fails with
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final RelativeLayout lyNumeros;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private ActivityNumMejorApostadoBinding(@NonNull LinearLayout rootView,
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
  public static ActivityNumMejorApostadoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumMejorApostadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout parameters; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_num_mejor_apostado, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumMejorApostadoBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so a break leaves it on the missing view; e.g. if
    // only btncombinar is absent, id is R.id.btncombinar.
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

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException even
      // when all seven children were found.
      return new ActivityNumMejorApostadoBinding((LinearLayout) rootView, adView, adView1, btnVolver,
          btncombinar, btncompartir, lyNumeros, tvTitulo);
    }
    // Only a break from the labeled block reaches this; getResourceName turns the int ID into its
    // full name, such as com.welrinia.loteriasymas:id/tvTitulo, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
