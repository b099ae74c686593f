/*
 * Binds the screen_lead_quality_reason_options layout: a LinearLayout root with a close button,
 * five star images and six text options, twelve views in all. The inflate overloads build the root
 * and pass it to bind. bind resolves all twelve IDs one after another and stops at the first
 * absent one, throwing with that ID's resource name. Only a complete set reaches the private
 * constructor, so every public field of a returned binding is non-null and fixed.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for screen_lead_quality_reason_options: one field per view with an ID, set once by bind.
 */
public final class ScreenLeadQualityReasonOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Five separate ImageView fields follow, one for each star count from one to five. Nothing here
   * groups them, so callers address each by name.
   */
  @NonNull
  public final ImageView feedbackOneStar;

  @NonNull
  public final ImageView feedbackTwoStars;

  @NonNull
  public final ImageView feedbackThreeStars;

  @NonNull
  public final ImageView feedbackFourStars;

  @NonNull
  public final ImageView feedbackFiveStars;

  /**
   * The six option fields below are TextViews, not buttons. This class sets no listeners on them
   * or on any other view.
   */
  @NonNull
  public final TextView feedbackOptionLowValueJob;

  @NonNull
  public final TextView feedbackOptionOutOfServiceArea;

  @NonNull
  public final TextView feedbackOptionServices;

  @NonNull
  public final TextView feedbackOptionCustomerUnresponsive;

  @NonNull
  public final TextView feedbackOptionFraudOrSpam;

  @NonNull
  public final TextView feedbackOptionSomethingElse;

  /**
   * Arguments are positional and most share a type. Swapping two ImageView or two TextView
   * arguments, here or in bind, still compiles but ties a field to the wrong view, so keep the
   * order matching the field list.
   */
  private ScreenLeadQualityReasonOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull ImageView feedbackOneStar, @NonNull ImageView feedbackTwoStars, @NonNull ImageView feedbackThreeStars, @NonNull ImageView feedbackFourStars, @NonNull ImageView feedbackFiveStars, @NonNull TextView feedbackOptionLowValueJob, @NonNull TextView feedbackOptionOutOfServiceArea, @NonNull TextView feedbackOptionServices, @NonNull TextView feedbackOptionCustomerUnresponsive, @NonNull TextView feedbackOptionFraudOrSpam, @NonNull TextView feedbackOptionSomethingElse) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.feedbackOneStar = feedbackOneStar;
    this.feedbackTwoStars = feedbackTwoStars;
    this.feedbackThreeStars = feedbackThreeStars;
    this.feedbackFourStars = feedbackFourStars;
    this.feedbackFiveStars = feedbackFiveStars;
    this.feedbackOptionLowValueJob = feedbackOptionLowValueJob;
    this.feedbackOptionOutOfServiceArea = feedbackOptionOutOfServiceArea;
    this.feedbackOptionServices = feedbackOptionServices;
    this.feedbackOptionCustomerUnresponsive = feedbackOptionCustomerUnresponsive;
    this.feedbackOptionFraudOrSpam = feedbackOptionFraudOrSpam;
    this.feedbackOptionSomethingElse = feedbackOptionSomethingElse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLeadQualityReasonOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, since there is no parent to
    // generate layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLeadQualityReasonOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_lead_quality_reason_options, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLeadQualityReasonOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so a break leaves id naming the view just
    // looked for. For example, if feedback_three_stars is absent, closeBtn and the first two stars
    // are found and the third lookup returns null. The block then exits with id set to
    // R.id.feedback_three_stars, and the remaining eight lookups never run.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.feedback_one_star;
      ImageView feedbackOneStar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOneStar == null) {
        break missingId;
      }

      id = R.id.feedback_two_stars;
      ImageView feedbackTwoStars = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTwoStars == null) {
        break missingId;
      }

      id = R.id.feedback_three_stars;
      ImageView feedbackThreeStars = ViewBindings.findChildViewById(rootView, id);
      if (feedbackThreeStars == null) {
        break missingId;
      }

      id = R.id.feedback_four_stars;
      ImageView feedbackFourStars = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFourStars == null) {
        break missingId;
      }

      id = R.id.feedback_five_stars;
      ImageView feedbackFiveStars = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFiveStars == null) {
        break missingId;
      }

      id = R.id.feedback_option_low_value_job;
      TextView feedbackOptionLowValueJob = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptionLowValueJob == null) {
        break missingId;
      }

      id = R.id.feedback_option_out_of_service_area;
      TextView feedbackOptionOutOfServiceArea = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptionOutOfServiceArea == null) {
        break missingId;
      }

      id = R.id.feedback_option_services;
      TextView feedbackOptionServices = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptionServices == null) {
        break missingId;
      }

      id = R.id.feedback_option_customer_unresponsive;
      TextView feedbackOptionCustomerUnresponsive = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptionCustomerUnresponsive == null) {
        break missingId;
      }

      id = R.id.feedback_option_fraud_or_spam;
      TextView feedbackOptionFraudOrSpam = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptionFraudOrSpam == null) {
        break missingId;
      }

      id = R.id.feedback_option_something_else;
      TextView feedbackOptionSomethingElse = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOptionSomethingElse == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new ScreenLeadQualityReasonOptionsBinding((LinearLayout) rootView, closeBtn, feedbackOneStar, feedbackTwoStars, feedbackThreeStars, feedbackFourStars, feedbackFiveStars, feedbackOptionLowValueJob, feedbackOptionOutOfServiceArea, feedbackOptionServices, feedbackOptionCustomerUnresponsive, feedbackOptionFraudOrSpam, feedbackOptionSomethingElse);
    }
    // The message carries the full resource name of the first absent view, including its package
    // and id/ prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
