/*
 * Holds typed, non-null references to the views of the activity_base_piramidal layout. inflate
 * builds the layout and always passes the new root to bind. bind looks up each required view under
 * the root by id, in a fixed order. It either returns a full binding or throws
 * NullPointerException naming the first id it could not find. lyContent is not looked up: it is
 * the root itself cast to LinearLayout.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;
import com.google.android.gms.ads.AdView;

public final class ActivityBasePiramidalBinding implements ViewBinding {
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
  public final ImageView imageView7;

  @NonNull
  public final ListView lvPagos;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final ProgressBar pbarvid;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivityBasePiramidalBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AdView adView1, @NonNull Button btnVolver, @NonNull Button btncombinar,
      @NonNull Button btncompartir, @NonNull ImageView imageView7, @NonNull ListView lvPagos,
      @NonNull LinearLayout lyContent, @NonNull ProgressBar pbarvid, @NonNull TextView tvNum,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnVolver = btnVolver;
    this.btncombinar = btncombinar;
    this.btncompartir = btncompartir;
    this.imageView7 = imageView7;
    this.lvPagos = lvPagos;
    this.lyContent = lyContent;
    this.pbarvid = pbarvid;
    this.tvNum = tvNum;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasePiramidalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasePiramidalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and adds the root by hand afterwards; a true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_piramidal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasePiramidalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id holds the
    // view that was absent and the code after the block reports it.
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

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.lvPagos;
      ListView lvPagos = ViewBindings.findChildViewById(rootView, id);
      if (lvPagos == null) {
        break missingId;
      }

      // The root is cast instead of searched, so the layout's top element must be a LinearLayout
      // or this line throws ClassCastException.
      LinearLayout lyContent = (LinearLayout) rootView;

      id = R.id.pbarvid;
      ProgressBar pbarvid = ViewBindings.findChildViewById(rootView, id);
      if (pbarvid == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed both as rootView and as
      // lyContent.
      return new ActivityBasePiramidalBinding((LinearLayout) rootView, adView, adView1, btnVolver,
          btncombinar, btncompartir, imageView7, lvPagos, lyContent, pbarvid, tvNum, tvTitulo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
