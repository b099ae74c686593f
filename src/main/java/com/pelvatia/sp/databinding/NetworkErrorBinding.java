/*
 * Typed access to the network_error layout: a FrameLayout root containing a LinearLayout container
 * and a retry button. Both inflate overloads delegate to bind, which resolves the container first
 * and the button second. Only when both are found does it build the binding; otherwise it throws
 * naming the missing ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class NetworkErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout networkErrorContainer;

  @NonNull
  public final Button networkErrorRetryButton;

  private NetworkErrorBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout networkErrorContainer, @NonNull Button networkErrorRetryButton) {
    this.rootView = rootView;
    this.networkErrorContainer = networkErrorContainer;
    this.networkErrorRetryButton = networkErrorRetryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the FrameLayout root,
    // which bind needs; the parent argument only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container then retry button; the first one missing stops the sequence, so a
    // layout lacking both reports network_error_container.
    missingId: {
      id = R.id.network_error_container;
      LinearLayout networkErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorContainer == null) {
        break missingId;
      }

      id = R.id.network_error_retry_button;
      Button networkErrorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorRetryButton == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-ID error, if the root view is not a
      // FrameLayout.
      return new NetworkErrorBinding((FrameLayout) rootView, networkErrorContainer, networkErrorRetryButton);
    }
    // id still holds the ID whose lookup returned null, since each assignment comes before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
