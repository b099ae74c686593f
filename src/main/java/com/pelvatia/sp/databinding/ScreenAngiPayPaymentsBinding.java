/*
 * Binds the payments layout to its back image and its RecyclerView so screen code reaches both
 * through typed fields. Each inflate overload passes the fresh tree to bind, which finds the two
 * views under the root in field order, casts the root to LinearLayout and builds the instance. A
 * missing view stops it with a NullPointerException naming that view's ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for screen_angi_pay_payments: one field per view with an ID, set once by bind.
 */
public final class ScreenAngiPayPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView angiPayPaymentsToolbarBack;

  @NonNull
  public final RecyclerView angiPayPaymentsRv;

  private ScreenAngiPayPaymentsBinding(@NonNull LinearLayout rootView, @NonNull ImageView angiPayPaymentsToolbarBack, @NonNull RecyclerView angiPayPaymentsRv) {
    this.rootView = rootView;
    this.angiPayPaymentsToolbarBack = angiPayPaymentsToolbarBack;
    this.angiPayPaymentsRv = angiPayPaymentsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAngiPayPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAngiPayPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.screen_angi_pay_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAngiPayPaymentsBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID being looked up, so the error reports the first view not
    // found; with both missing it names angi_pay_payments_toolbar_back.
    missingId: {
      id = R.id.angi_pay_payments_toolbar_back;
      ImageView angiPayPaymentsToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentsToolbarBack == null) {
        break missingId;
      }

      id = R.id.angi_pay_payments_rv;
      RecyclerView angiPayPaymentsRv = ViewBindings.findChildViewById(rootView, id);
      if (angiPayPaymentsRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, checked only after both
      // lookups pass.
      return new ScreenAngiPayPaymentsBinding((LinearLayout) rootView, angiPayPaymentsToolbarBack, angiPayPaymentsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
