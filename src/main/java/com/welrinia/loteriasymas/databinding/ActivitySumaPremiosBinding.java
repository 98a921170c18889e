/*
 * Connects the activity_suma_premios layout to typed fields. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up six required children by id and calls the
 * private constructor only if all of them are found; otherwise it throws. The root view and every
 * child are held in final fields, so the binding can be kept for the screen's lifetime without
 * repeating the lookups.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;
import com.google.android.gms.ads.AdView;

public final class ActivitySumaPremiosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final Button btnCompartir;

  @NonNull
  public final Button btnFecha;

  @NonNull
  public final Button btnVolver;

  @NonNull
  public final ListView lvNumeros;

  @NonNull
  public final TextView tvTitulo;

  private ActivitySumaPremiosBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AdView adView1, @NonNull Button btnCompartir, @NonNull Button btnFecha,
      @NonNull Button btnVolver, @NonNull ListView lvNumeros, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnCompartir = btnCompartir;
    this.btnFecha = btnFecha;
    this.btnVolver = btnVolver;
    this.lvNumeros = lvNumeros;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySumaPremiosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the layout is inflated without parent-derived
    // layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySumaPremiosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params that match it, while attachToRoot
    // false keeps the return value as the layout's own root. Attaching is then done by addView, so
    // both paths reach bind with the same view.
    View root = inflater.inflate(R.layout.activity_suma_premios, parent, false);
    // parent has to be non-null whenever this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySumaPremiosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before looking it up, so a break leaves id naming the view that was not
    // found. For example, if btnFecha is absent, the lookups for adView, adView1 and btnCompartir
    // succeed, id becomes R.id.btnFecha, and the exception names btnFecha.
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

      id = R.id.btnCompartir;
      Button btnCompartir = ViewBindings.findChildViewById(rootView, id);
      if (btnCompartir == null) {
        break missingId;
      }

      id = R.id.btnFecha;
      Button btnFecha = ViewBindings.findChildViewById(rootView, id);
      if (btnFecha == null) {
        break missingId;
      }

      id = R.id.btnVolver;
      Button btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.lvNumeros;
      ListView lvNumeros = ViewBindings.findChildViewById(rootView, id);
      if (lvNumeros == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById only searches
      // descendants. A root that is not a LinearLayout throws ClassCastException here, even after
      // all six children were found.
      return new ActivitySumaPremiosBinding((LinearLayout) rootView, adView, adView1, btnCompartir,
          btnFecha, btnVolver, lvNumeros, tvTitulo);
    }
    // getResourceName gives the full name, such as "com.welrinia.loteriasymas:id/btnFecha", which
    // is easier to match against the layout than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
