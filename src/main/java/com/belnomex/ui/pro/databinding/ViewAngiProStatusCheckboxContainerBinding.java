/*
 * Binds the status checkbox container, a LinearLayout root holding five status checkbox views:
 * closed lost, closed won, contacted, not contacted and scheduled. The inflate overloads build
 * that root detached, optionally add it to a parent, and then pass it to bind. bind resolves the
 * five children in a fixed order and throws a NullPointerException naming the first one that is
 * absent. Otherwise it casts the root to LinearLayout and returns a binding in which every field
 * is non-null. Each field is typed as the custom checkbox view, so callers can use its own methods
 * directly.
 */
package com.belnomex.ui.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.pro.R;
import com.belnomex.ui.pro.components.view.AngiProStatusCheckboxView;

public final class ViewAngiProStatusCheckboxContainerBinding implements ViewBinding {
  /**
   * Stored as LinearLayout so getRoot returns that concrete type to callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AngiProStatusCheckboxView closedLostStatus;

  @NonNull
  public final AngiProStatusCheckboxView closedWonStatus;

  @NonNull
  public final AngiProStatusCheckboxView contactedStatus;

  @NonNull
  public final AngiProStatusCheckboxView notContactedStatus;

  @NonNull
  public final AngiProStatusCheckboxView scheduledStatus;

  private ViewAngiProStatusCheckboxContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AngiProStatusCheckboxView closedLostStatus,
      @NonNull AngiProStatusCheckboxView closedWonStatus,
      @NonNull AngiProStatusCheckboxView contactedStatus,
      @NonNull AngiProStatusCheckboxView notContactedStatus,
      @NonNull AngiProStatusCheckboxView scheduledStatus) {
    this.rootView = rootView;
    this.closedLostStatus = closedLostStatus;
    this.closedWonStatus = closedWonStatus;
    this.contactedStatus = contactedStatus;
    this.notContactedStatus = notContactedStatus;
    this.scheduledStatus = scheduledStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAngiProStatusCheckboxContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAngiProStatusCheckboxContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the new LinearLayout root; a non-null
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.view_angi_pro_status_checkbox_container, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation, and only when requested; a null parent here
      // throws a NullPointerException.
      parent.addView(root);
    }
    return ViewAngiProStatusCheckboxContainerBinding.bind(root);
  }

  @NonNull
  public static ViewAngiProStatusCheckboxContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // The checks run closedLost, closedWon, contacted, notContacted, scheduled; for example, if
    // contactedStatus and scheduledStatus are both missing, id holds R.id.contactedStatus at the
    // break, so contactedStatus is the one named.
    missingId: {
      id = R.id.closedLostStatus;
      // The generic result is assigned to the custom view type, so a view with this ID but of
      // another class throws ClassCastException here.
      AngiProStatusCheckboxView closedLostStatus = ViewBindings.findChildViewById(rootView, id);
      if (closedLostStatus == null) {
        break missingId;
      }

      id = R.id.closedWonStatus;
      AngiProStatusCheckboxView closedWonStatus = ViewBindings.findChildViewById(rootView, id);
      if (closedWonStatus == null) {
        break missingId;
      }

      id = R.id.contactedStatus;
      AngiProStatusCheckboxView contactedStatus = ViewBindings.findChildViewById(rootView, id);
      if (contactedStatus == null) {
        break missingId;
      }

      id = R.id.notContactedStatus;
      AngiProStatusCheckboxView notContactedStatus = ViewBindings.findChildViewById(rootView, id);
      if (notContactedStatus == null) {
        break missingId;
      }

      id = R.id.scheduledStatus;
      AngiProStatusCheckboxView scheduledStatus = ViewBindings.findChildViewById(rootView, id);
      if (scheduledStatus == null) {
        break missingId;
      }

      // All five lookups succeeded by this point; the root cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewAngiProStatusCheckboxContainerBinding((LinearLayout) rootView, closedLostStatus,
          closedWonStatus, contactedStatus, notContactedStatus, scheduledStatus);
    }
    // The numeric ID left in id becomes a resource name so the message says which status view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
