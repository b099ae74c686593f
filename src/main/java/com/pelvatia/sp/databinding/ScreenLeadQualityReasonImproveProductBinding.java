/*
 * Gives typed access to the screen_lead_quality_reason_improve_product layout: its LinearLayout
 * root and its dismiss and archive buttons. The inflate overloads create the root, optionally add
 * it to a parent, and hand it to bind. bind resolves both button IDs and either returns a binding
 * or throws, naming the missing one.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for screen_lead_quality_reason_improve_product: one field per view with an ID, set once by bind.
 */
public final class ScreenLeadQualityReasonImproveProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dismissBtn;

  @NonNull
  public final Button archiveBtn;

  /**
   * Private, so bind is the only way to build an instance, and both button fields are therefore
   * non-null.
   */
  private ScreenLeadQualityReasonImproveProductBinding(@NonNull LinearLayout rootView, @NonNull Button dismissBtn, @NonNull Button archiveBtn) {
    this.rootView = rootView;
    this.dismissBtn = dismissBtn;
    this.archiveBtn = archiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLeadQualityReasonImproveProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLeadQualityReasonImproveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout parameters even when it is not attached. Attaching is done
    // separately, so inflate here always returns the new root, not the parent.
    View root = inflater.inflate(R.layout.screen_lead_quality_reason_improve_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLeadQualityReasonImproveProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dismiss_btn;
      Button dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.archive_btn;
      Button archiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (archiveBtn == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root type surfaces as ClassCastException only
      // after both buttons have been found.
      return new ScreenLeadQualityReasonImproveProductBinding((LinearLayout) rootView, dismissBtn, archiveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
