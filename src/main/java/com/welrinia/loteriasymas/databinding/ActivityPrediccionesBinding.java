/*
 * Binds the activity_predicciones layout to final fields: two ad views, two buttons, two text
 * inputs, a spinner, three text views and the root. inflate builds the tree and passes it to bind,
 * which checks each child by id in order, takes the root itself as lyContent, and only then calls
 * the private constructor. If a child is missing, bind throws instead of returning a partly filled
 * binding.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;
import com.google.android.gms.ads.AdView;

public final class ActivityPrediccionesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final Button btnComparar;

  @NonNull
  public final Button btnVolver;

  @NonNull
  public final EditText edtEntrada;

  @NonNull
  public final EditText edtNumeros;

  /**
   * Set from the root view in bind rather than by id lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final Spinner spLoteria;

  @NonNull
  public final TextView tvConcidencias;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Callable only from bind, which guarantees every argument is non-null.
   */
  private ActivityPrediccionesBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AdView adView1, @NonNull Button btnComparar, @NonNull Button btnVolver,
      @NonNull EditText edtEntrada, @NonNull EditText edtNumeros, @NonNull LinearLayout lyContent,
      @NonNull Spinner spLoteria, @NonNull TextView tvConcidencias, @NonNull TextView tvReg,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnComparar = btnComparar;
    this.btnVolver = btnVolver;
    this.edtEntrada = edtEntrada;
    this.edtNumeros = edtNumeros;
    this.lyContent = lyContent;
    this.spLoteria = spLoteria;
    this.tvConcidencias = tvConcidencias;
    this.tvReg = tvReg;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrediccionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrediccionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned for bind; a non-null parent still
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.activity_predicciones, parent, false);
    // When true, parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrediccionesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each assignment to id precedes its lookup, so at a break id names the view that failed;
    // checks after it are skipped.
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

      id = R.id.btnComparar;
      Button btnComparar = ViewBindings.findChildViewById(rootView, id);
      if (btnComparar == null) {
        break missingId;
      }

      id = R.id.btnVolver;
      Button btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.edtEntrada;
      // EditText lookups behave like the others: a wrong view type under this id throws
      // ClassCastException, while an absent one breaks out.
      EditText edtEntrada = ViewBindings.findChildViewById(rootView, id);
      if (edtEntrada == null) {
        break missingId;
      }

      id = R.id.edtNumeros;
      EditText edtNumeros = ViewBindings.findChildViewById(rootView, id);
      if (edtNumeros == null) {
        break missingId;
      }

      // Needs no check: the cast throws ClassCastException if the root is not a LinearLayout, and
      // the root cannot be reached by findChildViewById, which searches only below it.
      LinearLayout lyContent = (LinearLayout) rootView;

      id = R.id.spLoteria;
      Spinner spLoteria = ViewBindings.findChildViewById(rootView, id);
      if (spLoteria == null) {
        break missingId;
      }

      id = R.id.tvConcidencias;
      TextView tvConcidencias = ViewBindings.findChildViewById(rootView, id);
      if (tvConcidencias == null) {
        break missingId;
      }

      id = R.id.tvReg;
      TextView tvReg = ViewBindings.findChildViewById(rootView, id);
      if (tvReg == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Ten looked-up views plus the root are passed here; lyContent and the first argument are
      // the same object.
      return new ActivityPrediccionesBinding((LinearLayout) rootView, adView, adView1, btnComparar,
          btnVolver, edtEntrada, edtNumeros, lyContent, spLoteria, tvConcidencias, tvReg,
          tvTitulo);
    }
    // The exception carries the missing view's full resource name, for example
    // "com.welrinia.loteriasymas:id/tvReg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
