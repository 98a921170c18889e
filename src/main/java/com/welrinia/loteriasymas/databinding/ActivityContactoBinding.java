/*
 * Binds the activity_contacto layout to typed fields: two ads, three buttons, a message input, two
 * text views and two LinearLayouts. inflate creates the tree and passes it to bind, which is also
 * usable on its own with a view that was already inflated. bind looks up nine ids in order and
 * builds the object only if all of them are found; otherwise it throws, naming the first missing
 * id. lyContent is the root itself, and lybtnControl is found by id like the other views.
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
 * bind is the only creator, because the constructor is private, and every field is final.
 */
public final class ActivityContactoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AdView adView1;

  @NonNull
  public final Button btnEnviar;

  @NonNull
  public final Button btnImagen;

  @NonNull
  public final Button btnVolver;

  @NonNull
  public final EditText edtMensaje;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final LinearLayout lybtnControl;

  @NonNull
  public final TextView tvTitulo;

  @NonNull
  public final TextView tvname;

  /**
   * Just assigns the references; the null checks all happen earlier, in bind.
   */
  private ActivityContactoBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AdView adView1, @NonNull Button btnEnviar, @NonNull Button btnImagen,
      @NonNull Button btnVolver, @NonNull EditText edtMensaje, @NonNull LinearLayout lyContent,
      @NonNull LinearLayout lybtnControl, @NonNull TextView tvTitulo, @NonNull TextView tvname) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnEnviar = btnEnviar;
    this.btnImagen = btnImagen;
    this.btnVolver = btnVolver;
    this.edtMensaje = edtMensaje;
    this.lyContent = lyContent;
    this.lybtnControl = lybtnControl;
    this.tvTitulo = tvTitulo;
    this.tvname = tvname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params from the XML are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root view and not parent, which
    // bind's LinearLayout cast depends on.
    View root = inflater.inflate(R.layout.activity_contacto, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored in id before its search, so a break always carries the id that just
    // failed. For example, a missing btnImagen stops the search before btnVolver is tried.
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

      id = R.id.btnEnviar;
      Button btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.btnImagen;
      Button btnImagen = ViewBindings.findChildViewById(rootView, id);
      if (btnImagen == null) {
        break missingId;
      }

      id = R.id.btnVolver;
      Button btnVolver = ViewBindings.findChildViewById(rootView, id);
      if (btnVolver == null) {
        break missingId;
      }

      id = R.id.edtMensaje;
      EditText edtMensaje = ViewBindings.findChildViewById(rootView, id);
      if (edtMensaje == null) {
        break missingId;
      }

      // Not looked up: the root is reused as lyContent, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      LinearLayout lyContent = (LinearLayout) rootView;

      id = R.id.lybtnControl;
      // Unlike lyContent, this layout has to be present among the views under the root, or bind
      // fails on its id.
      LinearLayout lybtnControl = ViewBindings.findChildViewById(rootView, id);
      if (lybtnControl == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.tvname;
      TextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded; rootView and lyContent passed here are the
      // same object.
      return new ActivityContactoBinding((LinearLayout) rootView, adView, adView1, btnEnviar,
          btnImagen, btnVolver, edtMensaje, lyContent, lybtnControl, tvTitulo, tvname);
    }
    // Only reached after a break, with id naming the view the layout lacks, such as
    // "com.welrinia.loteriasymas:id/tvname".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
