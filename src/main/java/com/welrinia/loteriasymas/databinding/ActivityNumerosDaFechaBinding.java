/*
 * Binds the activity_numeros_da_fecha layout, a LinearLayout root with nine required child views,
 * to final typed fields. inflate builds the tree and passes it to bind, which finds each child by
 * ID in a fixed order. bind returns a complete binding only when every view exists; otherwise it
 * throws a NullPointerException naming the first missing ID. A binding cannot be changed after it
 * is built, so a fresh inflate or bind is needed for each new view tree.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;
import com.google.android.gms.ads.AdView;

public final class ActivityNumerosDaFechaBinding implements ViewBinding {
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
  public final RelativeLayout lyNumeros;

  /**
   * Declared as ScrollView, so a view with this ID of another class fails with ClassCastException
   * in bind.
   */
  @NonNull
  public final ScrollView lyScrollView;

  @NonNull
  public final ProgressBar pbarvid;

  @NonNull
  public final TextView tvTitulo;

  /**
   * Private; reached only from bind, which passes views already checked for null in the same order
   * as these parameters.
   */
  private ActivityNumerosDaFechaBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull AdView adView1, @NonNull Button btnVolver, @NonNull Button btncombinar,
      @NonNull Button btncompartir, @NonNull RelativeLayout lyNumeros,
      @NonNull ScrollView lyScrollView, @NonNull ProgressBar pbarvid, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.adView = adView;
    this.adView1 = adView1;
    this.btnVolver = btnVolver;
    this.btncombinar = btncombinar;
    this.btncompartir = btncompartir;
    this.lyNumeros = lyNumeros;
    this.lyScrollView = lyScrollView;
    this.pbarvid = pbarvid;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumerosDaFechaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller adds getRoot to a container itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumerosDaFechaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it; false
    // keeps parent only for the inflater's layout parameters.
    View root = inflater.inflate(R.layout.activity_numeros_da_fecha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumerosDaFechaBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the first missing view; e.g.
    // with the first six found and lyScrollView absent, id is R.id.lyScrollView.
    int id;
    // Nine lookups run in field order; any null jumps past the return to the exception code after
    // the block.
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

      id = R.id.lyScrollView;
      ScrollView lyScrollView = ViewBindings.findChildViewById(rootView, id);
      if (lyScrollView == null) {
        break missingId;
      }

      id = R.id.pbarvid;
      ProgressBar pbarvid = ViewBindings.findChildViewById(rootView, id);
      if (pbarvid == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityNumerosDaFechaBinding((LinearLayout) rootView, adView, adView1, btnVolver,
          btncombinar, btncompartir, lyNumeros, lyScrollView, pbarvid, tvTitulo);
    }
    // This point is reached only via a break. The message uses the full resource name, such as
    // "com.welrinia.loteriasymas:id/pbarvid".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so no caller ever holds a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
