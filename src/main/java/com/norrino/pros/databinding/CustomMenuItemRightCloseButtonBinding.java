/*
 * Wraps the close-button layout, whose root is itself an ImageView, so callers get it already
 * typed; both inflate overloads end in bind, which only checks for null and casts.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

import java.util.Objects;

/**
 * A view binding class for the layout of a close button shown at the right of a menu item
 */
public final class CustomMenuItemRightCloseButtonBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Private so that every instance comes from bind, after the root has been checked and cast.
   */
  private CustomMenuItemRightCloseButtonBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuItemRightCloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMenuItemRightCloseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without adding the view; when
    // attachToParent is true the view is added next, so parent must then be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_menu_item_right_close_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuItemRightCloseButtonBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView"; a root
    // that is not an ImageView fails on the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new CustomMenuItemRightCloseButtonBinding((ImageView) rootView);
  }
}
