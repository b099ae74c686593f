/*
 * Binds the view_toast layout, whose root is itself a CustomToastView with no bound children. bind
 * only checks for null and casts; the inflate overloads inflate the layout and pass its root to
 * bind.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnomex.ui.R;
import com.belnomex.ui.components.toast.CustomToastView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ToastViewBinding implements ViewBinding {
  @NonNull
  public final CustomToastView rootView;

  public ToastViewBinding(@NonNull CustomToastView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomToastView getRoot() {
    return rootView;
  }

  /**
   * No child lookups are made. A null rootView fails with the message rootView, and a root of
   * another type fails at the CustomToastView cast with ClassCastException.
   */
  @NonNull
  public static ToastViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToastViewBinding((CustomToastView) rootView);
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters only. The root is attached when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
