/*
 * Connects the dlgpagos layout to typed fields. inflate turns the resource into a view tree and
 * passes it to bind. bind looks up twelve required children by id and calls the private
 * constructor only when all of them exist; otherwise it throws naming the first absent one. Unlike
 * the activity layouts, no field points back to the root. Access to the root is only through
 * getRoot(), and the buttons, input fields, list and labels are held in final fields read directly
 * by callers.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;

public final class DlgpagosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgregar;

  @NonNull
  public final Button btnCancelar;

  @NonNull
  public final EditText edtP1;

  @NonNull
  public final EditText edtP2;

  @NonNull
  public final EditText edtP3;

  @NonNull
  public final ListView lvPagos;

  @NonNull
  public final TextView tvafsa;

  @NonNull
  public final TextView tvasa;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  private DlgpagosBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgregar,
      @NonNull Button btnCancelar, @NonNull EditText edtP1, @NonNull EditText edtP2,
      @NonNull EditText edtP3, @NonNull ListView lvPagos, @NonNull TextView tvafsa,
      @NonNull TextView tvasa, @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt4) {
    this.rootView = rootView;
    this.btnAgregar = btnAgregar;
    this.btnCancelar = btnCancelar;
    this.edtP1 = edtP1;
    this.edtP2 = edtP2;
    this.edtP3 = edtP3;
    this.lvPagos = lvPagos;
    this.tvafsa = tvafsa;
    this.tvasa = tvasa;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgpagosBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attaching off, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgpagosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to derive layout params. attachToRoot false makes the call return the
    // layout's root, which addView below attaches when asked.
    View root = inflater.inflate(R.layout.dlgpagos, parent, false);
    // If this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgpagosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, with id still set to that view's id.
    // For example, if edtP2 and txt3 are both absent, btnAgregar, btnCancelar and edtP1 resolve,
    // edtP2 fails, and only edtP2 is reported; txt3 is never checked.
    missingId: {
      id = R.id.btnAgregar;
      Button btnAgregar = ViewBindings.findChildViewById(rootView, id);
      if (btnAgregar == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      Button btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.edtP1;
      EditText edtP1 = ViewBindings.findChildViewById(rootView, id);
      if (edtP1 == null) {
        break missingId;
      }

      id = R.id.edtP2;
      EditText edtP2 = ViewBindings.findChildViewById(rootView, id);
      if (edtP2 == null) {
        break missingId;
      }

      id = R.id.edtP3;
      EditText edtP3 = ViewBindings.findChildViewById(rootView, id);
      if (edtP3 == null) {
        break missingId;
      }

      id = R.id.lvPagos;
      ListView lvPagos = ViewBindings.findChildViewById(rootView, id);
      if (lvPagos == null) {
        break missingId;
      }

      // Each of the six TextViews from here down is just as required as the buttons and fields: an
      // absent label stops bind the same way.
      id = R.id.tvafsa;
      TextView tvafsa = ViewBindings.findChildViewById(rootView, id);
      if (tvafsa == null) {
        break missingId;
      }

      id = R.id.tvasa;
      TextView tvasa = ViewBindings.findChildViewById(rootView, id);
      if (tvasa == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found, so a root that is not a
      // LinearLayout throws ClassCastException here and not the missing-view exception.
      return new DlgpagosBinding((LinearLayout) rootView, btnAgregar, btnCancelar, edtP1, edtP2,
          edtP3, lvPagos, tvafsa, tvasa, txt1, txt2, txt3, txt4);
    }
    // Resolves the failing id to a name like "com.welrinia.loteriasymas:id/txt4" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
