/*
 * Connects the content_main2 layout, which has no child fields, so the binding only carries its
 * root LinearLayout. inflate builds the tree and passes it to bind, which checks for null and
 * wraps the root.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrinia.loteriasymas.R;

public final class ContentMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContentMain2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMain2Binding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check a null root would give a binding
    // whose getRoot() returns null; here it fails at once instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here, since no child lookups run
    // first.
    return new ContentMain2Binding((LinearLayout) rootView);
  }
}
