/*
 * Binds the splash screen's back button and get-paid button by ID. inflate places the layout's
 * views into the supplied parent and binds that parent, so getRoot returns the caller's container.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Binding for screen_angi_pay_splash: one field per view with an ID, set once by bind.
 */
public final class ScreenAngiPaySplashBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView angiPaySplashToolbarBackButton;

  @NonNull
  public final Button angiPaySplashGetPaidBtn;

  private ScreenAngiPaySplashBinding(@NonNull View rootView, @NonNull ImageView angiPaySplashToolbarBackButton, @NonNull Button angiPaySplashGetPaidBtn) {
    this.rootView = rootView;
    this.angiPaySplashToolbarBackButton = angiPaySplashToolbarBackButton;
    this.angiPaySplashGetPaidBtn = angiPaySplashGetPaidBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAngiPaySplashBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the views are attached to it and bind then searches
    // it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_angi_pay_splash, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenAngiPaySplashBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, and the first null breaks out with id still naming that view; both
    // views must be present before a binding is returned.
    missingId: {
      id = R.id.angi_pay_splash_toolbar_back_button;
      ImageView angiPaySplashToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySplashToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.angi_pay_splash_get_paid_btn;
      Button angiPaySplashGetPaidBtn = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySplashGetPaidBtn == null) {
        break missingId;
      }

      return new ScreenAngiPaySplashBinding(rootView, angiPaySplashToolbarBackButton, angiPaySplashGetPaidBtn);
    }
    // The thrown type is NullPointerException, even though it reports a layout ID that is missing
    // rather than a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
