/*
 * Wraps a layout whose root is itself the no-internet toast view, so the binding exposes only that
 * root and has no child fields. Both inflate overloads create the root without attaching it during
 * inflation, add it to a parent afterwards if asked, and then pass it to bind. bind rejects null
 * and casts the view to the toast view type.
 */
package com.belnomex.ui.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnomex.ui.foundation.R;
import com.belnomex.ui.foundation.components.toast.NoInternetToastView;

public final class ViewNoInternetToastBinding implements ViewBinding {
  @NonNull
  private final NoInternetToastView rootView;

  private ViewNoInternetToastBinding(@NonNull NoInternetToastView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NoInternetToastView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoInternetToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoInternetToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent provide layout parameters for the
    // root, and makes inflate return the new root rather than the parent.
    View root = inflater.inflate(R.layout.view_no_internet_toast, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return ViewNoInternetToastBinding.bind(root);
  }

  @NonNull
  public static ViewNoInternetToastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is any other kind of view.
    return new ViewNoInternetToastBinding((NoInternetToastView) rootView);
  }
}
