/*
 * Binds the activity_combina_terminales layout to typed fields: two ads, a compare button, a back
 * button, two text inputs and two text views. inflate creates the view tree and passes it to bind.
 * bind checks every required id in turn and builds the object only when all of them resolve;
 * otherwise it throws NullPointerException naming the first id it could not find. lyContent is not
 * searched for, because it is the root LinearLayout itself.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;
import com.google.android.gms.ads.AdView;

/**
 * Instances come only from bind, and every field is final once it is set.
 */
public final class ActivityCombinaTerminalesBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final TextView tvTitulo;

  private ActivityCombinaTerminalesBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AdView adView1, @NonNull Button btnComparar, @NonNull Button btnVolver,
      @NonNull EditText edtEntrada, @NonNull EditText edtNumeros, @NonNull LinearLayout lyContent,
      @NonNull TextView tvReg, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnComparar = btnComparar;
    this.btnVolver = btnVolver;
    this.edtEntrada = edtEntrada;
    this.edtNumeros = edtNumeros;
    this.lyContent = lyContent;
    this.tvReg = tvReg;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCombinaTerminalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the layout attributes of the root are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCombinaTerminalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, and attach=false keeps the return
    // value as the layout root, the object bind has to cast.
    View root = inflater.inflate(R.layout.activity_combina_terminales, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCombinaTerminalesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // After a break, id still holds the id that was being tried; if the block falls through to the
    // return, every lookup succeeded.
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
      EditText edtEntrada = ViewBindings.findChildViewById(rootView, id);
      if (edtEntrada == null) {
        break missingId;
      }

      id = R.id.edtNumeros;
      EditText edtNumeros = ViewBindings.findChildViewById(rootView, id);
      if (edtNumeros == null) {
        break missingId;
      }

      // The root doubles as lyContent, so the layout root must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout lyContent = (LinearLayout) rootView;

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

      // rootView is cast a second time for the private root field, so getRoot() and lyContent
      // return the same object.
      return new ActivityCombinaTerminalesBinding((LinearLayout) rootView, adView, adView1,
          btnComparar, btnVolver, edtEntrada, edtNumeros, lyContent, tvReg, tvTitulo);
    }
    // For example, if every view before it is present but edtNumeros is missing, id is
    // R.id.edtNumeros and the message ends with com.welrinia.loteriasymas:id/edtNumeros.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
