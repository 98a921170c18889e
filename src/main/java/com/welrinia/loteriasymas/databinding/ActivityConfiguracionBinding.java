/*
 * Binds the activity_configuracion layout to typed fields: two ads, three buttons and three text
 * views. Unlike the other bindings, it exposes no lyContent field, so the root LinearLayout can be
 * reached only through getRoot. inflate hands the inflated tree to bind. bind resolves the eight
 * ids in order and throws NullPointerException with the name of the first missing id.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;
import com.google.android.gms.ads.AdView;

/**
 * Only bind creates instances, and all of the fields are final.
 */
public final class ActivityConfiguracionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final Button btnCambiarNombre;

  @NonNull
  public final Button btnVolver;

  @NonNull
  public final Button btnWhatApp;

  @NonNull
  public final TextView tvTitulo;

  @NonNull
  public final TextView tvUsuario;

  @NonNull
  public final TextView tvWhatApp;

  /**
   * Stores the references only; bind has already checked each one for null.
   */
  private ActivityConfiguracionBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AdView adView1, @NonNull Button btnCambiarNombre, @NonNull Button btnVolver,
      @NonNull Button btnWhatApp, @NonNull TextView tvTitulo, @NonNull TextView tvUsuario,
      @NonNull TextView tvWhatApp) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnCambiarNombre = btnCambiarNombre;
    this.btnVolver = btnVolver;
    this.btnWhatApp = btnWhatApp;
    this.tvTitulo = tvTitulo;
    this.tvUsuario = tvUsuario;
    this.tvWhatApp = tvWhatApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfiguracionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfiguracionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; any attaching
    // happens manually on the next lines.
    View root = inflater.inflate(R.layout.activity_configuracion, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfiguracionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first lookup that returns null leaves the block with id still set to that view's id.
    // Views later in the order are then never checked.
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

      id = R.id.btnCambiarNombre;
      Button btnCambiarNombre = ViewBindings.findChildViewById(rootView, id);
      if (btnCambiarNombre == null) {
        break missingId;
      }

      id = R.id.btnVolver;
      Button btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.btnWhatApp;
      Button btnWhatApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatApp == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.tvUsuario;
      TextView tvUsuario = ViewBindings.findChildViewById(rootView, id);
      if (tvUsuario == null) {
        break missingId;
      }

      id = R.id.tvWhatApp;
      TextView tvWhatApp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatApp == null) {
        break missingId;
      }

      // This is the only cast of the root in this class, so a root that is not a LinearLayout
      // throws ClassCastException here, but only after all eight views were found.
      return new ActivityConfiguracionBinding((LinearLayout) rootView, adView, adView1,
          btnCambiarNombre, btnVolver, btnWhatApp, tvTitulo, tvUsuario, tvWhatApp);
    }
    // Converts the id to its full resource name, such as "com.welrinia.loteriasymas:id/tvWhatApp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
