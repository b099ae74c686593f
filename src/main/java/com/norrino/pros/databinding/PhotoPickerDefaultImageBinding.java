/*
 * Wraps the root ConstraintLayout of the photo_picker_default_image layout, which has no child
 * views with ids. Both inflate overloads inflate the layout and end in bind, which checks for null
 * and casts the root before storing it for getRoot.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class PhotoPickerDefaultImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PhotoPickerDefaultImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoPickerDefaultImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoPickerDefaultImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns this layout's root, not the parent; parent
    // only lends layout params, and the addView below attaches it, failing if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.photo_picker_default_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoPickerDefaultImageBinding bind(@NonNull View rootView) {
    // A non-null view of the wrong type passes here and fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PhotoPickerDefaultImageBinding((ConstraintLayout) rootView);
  }
}
