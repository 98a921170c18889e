/*
 * Connects the activity_vista_web layout to typed fields. inflate builds the tree from the
 * resource and hands it to bind. bind checks each required child by id in a fixed order, stops at
 * the first that is absent and throws. If all are present, it passes them with the root to the
 * private constructor. The root is exposed twice, as getRoot() and as lyContent, and the WebView,
 * progress bar and buttons are held in final fields that callers read after inflate or bind.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;
import com.google.android.gms.ads.AdView;

public final class ActivityVistaWebBinding implements ViewBinding {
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
   * The same object as rootView: bind stores the root here instead of looking for a child.
   */
  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final ProgressBar progressBar5;

  @NonNull
  public final TextView tvTitulo;

  @NonNull
  public final WebView wvPage;

  private ActivityVistaWebBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AdView adView1, @NonNull Button btnVolver, @NonNull Button btncombinar,
      @NonNull Button btncompartir, @NonNull LinearLayout lyContent,
      @NonNull ProgressBar progressBar5, @NonNull TextView tvTitulo, @NonNull WebView wvPage) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnVolver = btnVolver;
    this.btncombinar = btncombinar;
    this.btncompartir = btncompartir;
    this.lyContent = lyContent;
    this.progressBar5 = progressBar5;
    this.tvTitulo = tvTitulo;
    this.wvPage = wvPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVistaWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVistaWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent allows layout params that fit it. Because attachToRoot is false, root is
    // always the layout's own top view, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.activity_vista_web, parent, false);
    // A true flag with a null parent fails at addView, so the flag must only be set along with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVistaWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before each lookup, it still names the failed view after a break.
    // wvPage is checked last, so if both progressBar5 and wvPage are absent, the message names
    // progressBar5.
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

      // findChildViewById looks only at descendants, so the root is used by casting it. If it is
      // not a LinearLayout, this throws ClassCastException before progressBar5, tvTitulo and
      // wvPage are checked.
      LinearLayout lyContent = (LinearLayout) rootView;

      id = R.id.progressBar5;
      ProgressBar progressBar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar5 == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.wvPage;
      WebView wvPage = ViewBindings.findChildViewById(rootView, id);
      if (wvPage == null) {
        break missingId;
      }

      return new ActivityVistaWebBinding((LinearLayout) rootView, adView, adView1, btnVolver,
          btncombinar, btncompartir, lyContent, progressBar5, tvTitulo, wvPage);
    }
    // The name has the form "com.welrinia.loteriasymas:id/wvPage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
