/*
 * Binds a layout made of a single ImageView and nothing else, so bind does no ID lookups: it
 * checks the root for null and casts it.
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

public final class ClearableEdittextContainerClearBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same object as rootView, because the layout has no children to bind.
   */
  @NonNull
  public final ImageView clearableEditTextContainerClear;

  private ClearableEdittextContainerClearBinding(@NonNull ImageView rootView,
      @NonNull ImageView clearableEditTextContainerClear) {
    this.rootView = rootView;
    this.clearableEditTextContainerClear = clearableEditTextContainerClear;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearableEdittextContainerClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearableEdittextContainerClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.clearable_edittext_container_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearableEdittextContainerClearBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this one rejects a null root up front with a NullPointerException
    // whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView clearableEditTextContainerClear = (ImageView) rootView;

    return new ClearableEdittextContainerClearBinding((ImageView) rootView,
        clearableEditTextContainerClear);
  }
}
