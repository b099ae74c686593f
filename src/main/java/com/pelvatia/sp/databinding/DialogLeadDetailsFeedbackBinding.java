/*
 * Binds the dialog_lead_details_feedback layout to typed fields for its content area, bottom sheet
 * container, reason list and progress view. inflate adds the layout into a required parent and
 * binds that parent, so the parent is the root. bind resolves four required children in order and
 * creates the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first id that is missing.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

import java.util.Objects;

public final class DialogLeadDetailsFeedbackBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which after inflate is the parent rather than a view built from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout feedbackBottomSheet;

  @NonNull
  public final RecyclerView feedbackReasonRv;

  @NonNull
  public final MaterialProgressView progress;

  private DialogLeadDetailsFeedbackBinding(@NonNull View rootView,
      @NonNull ConstraintLayout content, @NonNull FrameLayout feedbackBottomSheet,
      @NonNull RecyclerView feedbackReasonRv, @NonNull MaterialProgressView progress) {
    this.rootView = rootView;
    this.content = content;
    this.feedbackBottomSheet = feedbackBottomSheet;
    this.feedbackReasonRv = feedbackReasonRv;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no option to leave the layout detached; it always ends up inside parent.
   */
  @NonNull
  public static DialogLeadDetailsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at once, since the inflater would then return the views unattached
    // and bind would have no parent to search.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the inflated views are attached to parent, and the return value is
    // ignored because bind searches parent.
    inflater.inflate(R.layout.dialog_lead_details_feedback, parent);
    return bind(parent);
  }

  /**
   * Also usable on an already-inflated tree that contains all four ids.
   */
  @NonNull
  public static DialogLeadDetailsFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each absent view breaks out of this labeled block with id left at its lookup; for example, a
    // missing feedback_reason_rv means content and the bottom sheet were found, and the exception
    // names feedback_reason_rv.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feedback_bottom_sheet;
      FrameLayout feedbackBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBottomSheet == null) {
        break missingId;
      }

      id = R.id.feedback_reason_rv;
      RecyclerView feedbackReasonRv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReasonRv == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new DialogLeadDetailsFeedbackBinding(rootView, content, feedbackBottomSheet,
          feedbackReasonRv, progress);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
