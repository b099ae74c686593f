/*
 * Holds typed references to the views of the lead flow management screen: a fragment container, an
 * included hours toast and a loading overlay. Callers get an instance either from inflate, which
 * builds the layout and hands its root to bind, or from bind on a view tree that already exists.
 * bind looks up each required view by ID in a fixed order and throws a NullPointerException naming
 * the first one that is absent, so a constructed instance never holds a missing view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ActivityLeadFlowManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView contentContainer;

  @NonNull
  public final ToastCustomHoursBinding leadHoursSelectedToast;

  @NonNull
  public final LinearLayout loadingOverlay;

  private ActivityLeadFlowManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView contentContainer,
      @NonNull ToastCustomHoursBinding leadHoursSelectedToast,
      @NonNull LinearLayout loadingOverlay) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.leadHoursSelectedToast = leadHoursSelectedToast;
    this.loadingOverlay = loadingOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadFlowManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadFlowManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout parameters
    // and returns the layout's own root. Attaching is done by hand below, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lead_flow_management_refactored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadFlowManagementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.content_container;
      FragmentContainerView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.lead_hours_selected_toast;
      View leadHoursSelectedToast = ViewBindings.findChildViewById(rootView, id);
      if (leadHoursSelectedToast == null) {
        break missingId;
      }
      // The toast view belongs to an included layout, so it is wrapped in its own binding type
      // rather than stored as a raw view.
      ToastCustomHoursBinding binding_leadHoursSelectedToast = ToastCustomHoursBinding.bind(leadHoursSelectedToast);

      id = R.id.loading_overlay;
      LinearLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all three lookups have succeeded, so a root
      // of another type fails with ClassCastException rather than with the missing-view error.
      return new ActivityLeadFlowManagementBinding((RelativeLayout) rootView, contentContainer,
          binding_leadHoursSelectedToast, loadingOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
