/*
 * Binds the no admin banner layout, which exposes no child views: the binding only carries its
 * LinearLayout root. bind rejects a null root and casts it, and both inflate overloads end in
 * bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class NoAdminBannerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private NoAdminBannerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoAdminBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoAdminBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root its layout params. addView attaches it, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_no_admin_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoAdminBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new NoAdminBannerBinding((LinearLayout) rootView);
  }
}
