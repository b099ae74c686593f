/*
 * Wraps a layout whose root is the custom toast view itself, so the binding carries only that
 * root. The inflate methods build the root detached, optionally add it to a parent, and then call
 * bind. bind checks for null and casts the view to the toast type.
 */
package com.belnomex.ui.foundation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnomex.ui.foundation.R;
import com.belnomex.ui.foundation.components.toast.CustomToastView;

public final class ViewToastBinding implements ViewBinding {
  @NonNull
  private final CustomToastView rootView;

  private ViewToastBinding(@NonNull CustomToastView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomToastView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout parameters come from a container and nothing is attached; the
    // caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toast, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return ViewToastBinding.bind(root);
  }

  @NonNull
  public static ViewToastBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passing a view of another class here throws ClassCastException.
    return new ViewToastBinding((CustomToastView) rootView);
  }
}
