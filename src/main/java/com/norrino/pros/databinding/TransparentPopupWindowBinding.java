/*
 * Wraps the transparent popup window layout, whose FrameLayout root is the only view this binding
 * holds. inflate builds R.layout.transparent_popup_window, and bind only checks and casts the
 * root.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

import java.util.Objects;

public final class TransparentPopupWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TransparentPopupWindowBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransparentPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransparentPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transparent_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransparentPopupWindowBinding bind(@NonNull View rootView) {
    // There are no children to look up, so this null check is the only validation. A null rootView
    // throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a FrameLayout.
    return new TransparentPopupWindowBinding((FrameLayout) rootView);
  }
}
