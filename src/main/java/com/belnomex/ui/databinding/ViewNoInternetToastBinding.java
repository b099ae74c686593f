/*
 * Typed binding for the no-internet toast layout. Its root is the NoInternetToastView itself, and
 * it has no child views to look up. inflate builds the tree and hands it to bind, which only
 * checks and casts the root. A layout whose top view is of another type fails there with a
 * ClassCastException.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnomex.ui.R;
import com.belnomex.ui.components.toast.NoInternetToastView;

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
  public static ViewNoInternetToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_no_internet_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoInternetToastBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with no view, so a null root is rejected here
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewNoInternetToastBinding((NoInternetToastView) rootView);
  }
}
