/*
 * Binds the activity_numeros_premiados layout, whose root is a RelativeLayout unlike the
 * LinearLayout roots of the other bindings in this package, to three required child views. inflate
 * builds the tree and passes it to bind, which looks up each child by ID and either returns the
 * binding or throws a NullPointerException naming the first missing one.
 */
package com.welrinia.loteriasymas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinia.loteriasymas.R;

public final class ActivityNumerosPremiadosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names are camelCase forms of the snake_case IDs bind uses, such as app_title for
   * appTitle and next_level_button for nextLevelButton.
   */
  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView level;

  @NonNull
  public final Button nextLevelButton;

  /**
   * Private; only bind calls it, after all three views were found.
   */
  private ActivityNumerosPremiadosBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appTitle, @NonNull TextView level, @NonNull Button nextLevelButton) {
    this.rootView = rootView;
    this.appTitle = appTitle;
    this.level = level;
    this.nextLevelButton = nextLevelButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumerosPremiadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumerosPremiadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent; false passes parent only so the inflater can
    // build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_numeros_premiados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumerosPremiadosBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so after a break it names the missing view; e.g. if only
    // level is absent, id is R.id.level.
    int id;
    missingId: {
      id = R.id.app_title;
      TextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.next_level_button;
      Button nextLevelButton = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even when all
      // three children exist.
      return new ActivityNumerosPremiadosBinding((RelativeLayout) rootView, appTitle, level,
          nextLevelButton);
    }
    // The message names the ID, e.g. "com.welrinia.loteriasymas:id/next_level_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
