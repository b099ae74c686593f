/*
 * Wraps the view_onboarding_review_line_item layout, a LinearLayout row holding left and right
 * sub-layouts, name and task description text views, a divider, a review request button and a
 * request-sent layout. inflate builds the tree and calls bind, which looks up seven children by id
 * in order and fails on the first absent one. The eighth field, rootContainer, is not looked up;
 * it is the root itself. The result gives typed access to every named view of one row.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewOnboardingReviewLineItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rootContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullNameTv;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final View lineItemDivider;

  @NonNull
  public final LinearLayout requestSentLayout;

  @NonNull
  public final Button reviewRequestButton;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Refers to the root view rather than a child, so changes through it and through getRoot affect
   * one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView taskDescriptionTv;

  private ViewOnboardingReviewLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fullNameTv, @NonNull LinearLayout leftLayout,
      @NonNull View lineItemDivider,
      @NonNull LinearLayout requestSentLayout,
      @NonNull Button reviewRequestButton,
      @NonNull LinearLayout rightLayout,
      @NonNull LinearLayout rootContainer,
      @NonNull TextView taskDescriptionTv) {
    this.rootView = rootView;
    this.fullNameTv = fullNameTv;
    this.leftLayout = leftLayout;
    this.lineItemDivider = lineItemDivider;
    this.requestSentLayout = requestSentLayout;
    this.reviewRequestButton = reviewRequestButton;
    this.rightLayout = rightLayout;
    this.rootContainer = rootContainer;
    this.taskDescriptionTv = taskDescriptionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingReviewLineItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingReviewLineItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from the parent when one is given. Attachment waits for the flag check
    // below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_onboarding_review_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingReviewLineItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      // Lookup order sets which id is reported. If full_name_tv and right_layout are both missing,
      // the message names full_name_tv.
      id = R.id.full_name_tv;
      TextView fullNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTv == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.lineItemDivider;
      View lineItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineItemDivider == null) {
        break missingId;
      }

      id = R.id.requestSentLayout;
      LinearLayout requestSentLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestSentLayout == null) {
        break missingId;
      }

      id = R.id.reviewRequestButton;
      Button reviewRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewRequestButton == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id keeps the right_layout value at this
      // point. It is replaced before the next lookup, so the message still names
      // task_description_tv if that view is absent. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.task_description_tv;
      TextView taskDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (taskDescriptionTv == null) {
        break missingId;
      }

      // rootView and rootContainer both receive the same root object, cast twice.
      return new ViewOnboardingReviewLineItemBinding((LinearLayout) rootView, fullNameTv,
          leftLayout, lineItemDivider, requestSentLayout, reviewRequestButton, rightLayout,
          rootContainer, taskDescriptionTv);
    }
    // Converts the id set by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
