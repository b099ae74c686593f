/*
 * Binds the views of the activity_lead_flow_management_refactored layout to typed fields. inflate
 * loads the layout without attaching it, adds it to a parent if asked, and hands the root to bind.
 * bind finds three required children by ID in a fixed order, wraps the toast child in its own
 * ToastCustomHoursBinding, and builds the instance. If a child is missing, bind throws a
 * NullPointerException that names its resource ID.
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

import com.norrino.pros.R;

public final class ActivityLeadFlowManagementRefactoredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView contentContainer;

  /**
   * Holds the nested binding built from the toast child rather than the raw view, so its inner
   * views are reached through that binding.
   */
  @NonNull
  public final ToastCustomHoursBinding leadHoursSelectedToast;

  @NonNull
  public final LinearLayout loadingOverlay;

  private ActivityLeadFlowManagementRefactoredBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityLeadFlowManagementRefactoredBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the inflated root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadFlowManagementRefactoredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so the returned root is the layout's
    // own root and not the parent, which LayoutInflater returns when it attaches the view itself.
    View root = inflater.inflate(R.layout.activity_lead_flow_management_refactored, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadFlowManagementRefactoredBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the child that was
    // not found.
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
      // The toast child is bound only after its null check, so the nested bind never receives
      // null.
      ToastCustomHoursBinding binding_leadHoursSelectedToast = ToastCustomHoursBinding.bind(leadHoursSelectedToast);

      id = R.id.loading_overlay;
      LinearLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityLeadFlowManagementRefactoredBinding((RelativeLayout) rootView,
          contentContainer, binding_leadHoursSelectedToast, loadingOverlay);
    }
    // Turns the numeric ID into its full resource name for the message, for example a missing
    // overlay gives a name of the form package:id/loading_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
