/*
 * Binds the activity_pales_mas_jugados layout to typed, final fields, reached through inflate or
 * bind. inflate creates the tree and delegates to bind, which looks up seven children by id in
 * order and passes them with the root to the private constructor; a missing child ends binding
 * with a NullPointerException naming its id.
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

public final class ActivityPalesMasJugadosBinding implements ViewBinding {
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
   * Declared as RelativeLayout; if the view with id lyNumeros is of another type, the assignment
   * in bind throws ClassCastException instead of breaking out.
   */
  @NonNull
  public final RelativeLayout lyNumeros;

  @NonNull
  public final TextView tvTitulo;

  private ActivityPalesMasJugadosBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AdView adView1, @NonNull Button btnVolver, @NonNull Button btncombinar,
      @NonNull Button btncompartir, @NonNull RelativeLayout lyNumeros, @NonNull TextView tvTitulo) {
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
  public static ActivityPalesMasJugadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPalesMasJugadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's root, and parent, when
    // given, still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_pales_mas_jugados, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPalesMasJugadosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so whichever check breaks leaves id pointing at the view that was
    // not found.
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

      // No field here is taken from the root itself; the root is only cast and stored, and a root
      // that is not a LinearLayout throws ClassCastException.
      return new ActivityPalesMasJugadosBinding((LinearLayout) rootView, adView, adView1, btnVolver,
          btncombinar, btncompartir, lyNumeros, tvTitulo);
    }
    // Reached only through a break; for example, a layout lacking btncompartir yields "Missing
    // required view with ID: com.welrinia.loteriasymas:id/btncompartir".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
