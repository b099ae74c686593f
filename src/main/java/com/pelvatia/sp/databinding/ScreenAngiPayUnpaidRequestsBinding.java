/*
 * Binds the unpaid-requests list screen: a LinearLayout root with a back icon and a RecyclerView.
 * inflate builds a standalone view, adds it to parent only when asked, and passes that new root to
 * bind. bind resolves both IDs in order and casts the root to LinearLayout last.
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
 * Binding for screen_angi_pay_unpaid_requests: one field per view with an ID, set once by bind.
 */
public final class ScreenAngiPayUnpaidRequestsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView angiPayUnpaidRequestsToolbarBack;

  @NonNull
  public final RecyclerView angiPayUnpaidRequestsRv;

  private ScreenAngiPayUnpaidRequestsBinding(@NonNull LinearLayout rootView, @NonNull ImageView angiPayUnpaidRequestsToolbarBack, @NonNull RecyclerView angiPayUnpaidRequestsRv) {
    this.rootView = rootView;
    this.angiPayUnpaidRequestsToolbarBack = angiPayUnpaidRequestsToolbarBack;
    this.angiPayUnpaidRequestsRv = angiPayUnpaidRequestsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAngiPayUnpaidRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAngiPayUnpaidRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToRoot were true, the inflater would return parent instead of the new view, and
    // bind would search the wrong tree; here parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.screen_angi_pay_unpaid_requests, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAngiPayUnpaidRequestsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.angi_pay_unpaid_requests_toolbar_back;
      ImageView angiPayUnpaidRequestsToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestsToolbarBack == null) {
        break missingId;
      }

      id = R.id.angi_pay_unpaid_requests_rv;
      RecyclerView angiPayUnpaidRequestsRv = ViewBindings.findChildViewById(rootView, id);
      if (angiPayUnpaidRequestsRv == null) {
        break missingId;
      }

      // The LinearLayout cast fails with a ClassCastException if bind is given a root of another
      // type.
      return new ScreenAngiPayUnpaidRequestsBinding((LinearLayout) rootView, angiPayUnpaidRequestsToolbarBack, angiPayUnpaidRequestsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
