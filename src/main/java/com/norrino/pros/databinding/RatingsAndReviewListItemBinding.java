/*
 * Binds a ratings-and-review list row, a LinearLayout root, to twelve child views: text fields for
 * the customer, lead and request details, a status container with its image, a divider, a progress
 * bar, and request and resend buttons. The inflate overloads create the row detached, optionally
 * add it to a parent, and pass it to bind. Bind must find all twelve ids before the private
 * constructor runs; the first absent id ends the lookup with a NullPointerException that names it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class RatingsAndReviewListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerName;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView leadDate;

  @NonNull
  public final TextView leadStatus;

  /**
   * A LinearLayout is required here. The generic lookup casts on assignment, so a different layout
   * class with this id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout leadStatusContainer;

  @NonNull
  public final TextView leadTitle;

  @NonNull
  public final TextView maxRequestsSent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button requestButton;

  @NonNull
  public final TextView requestSentDatetime;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final ImageView statusImage;

  /**
   * Arguments must stay in this order because bind passes them positionally. Several share the
   * TextView or Button type, so a swap would still compile.
   */
  private RatingsAndReviewListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerName, @NonNull View divider, @NonNull TextView leadDate,
      @NonNull TextView leadStatus, @NonNull LinearLayout leadStatusContainer,
      @NonNull TextView leadTitle, @NonNull TextView maxRequestsSent, @NonNull ProgressBar progress,
      @NonNull Button requestButton, @NonNull TextView requestSentDatetime,
      @NonNull Button resendButton, @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.divider = divider;
    this.leadDate = leadDate;
    this.leadStatus = leadStatus;
    this.leadStatusContainer = leadStatusContainer;
    this.leadTitle = leadTitle;
    this.maxRequestsSent = maxRequestsSent;
    this.progress = progress;
    this.requestButton = requestButton;
    this.requestSentDatetime = requestSentDatetime;
    this.resendButton = resendButton;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingsAndReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingsAndReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attach set to false, so the parent, if any, supplies layout params.
    // The one-argument overload passes a null parent and leaves the row without them, and
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.view_ratings_and_review_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingsAndReviewListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      // The divider lookup accepts any View, so only its absence, not its class, can stop binding
      // here.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lead_date;
      TextView leadDate = ViewBindings.findChildViewById(rootView, id);
      if (leadDate == null) {
        break missingId;
      }

      id = R.id.lead_status;
      TextView leadStatus = ViewBindings.findChildViewById(rootView, id);
      if (leadStatus == null) {
        break missingId;
      }

      id = R.id.lead_status_container;
      LinearLayout leadStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusContainer == null) {
        break missingId;
      }

      id = R.id.lead_title;
      TextView leadTitle = ViewBindings.findChildViewById(rootView, id);
      if (leadTitle == null) {
        break missingId;
      }

      id = R.id.max_requests_sent;
      TextView maxRequestsSent = ViewBindings.findChildViewById(rootView, id);
      if (maxRequestsSent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.request_button;
      // Both button lookups are mandatory, and bind has no optional children, so a layout missing
      // either button cannot be bound.
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.request_sent_datetime;
      TextView requestSentDatetime = ViewBindings.findChildViewById(rootView, id);
      if (requestSentDatetime == null) {
        break missingId;
      }

      id = R.id.resend_button;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      return new RatingsAndReviewListItemBinding((LinearLayout) rootView, customerName, divider,
          leadDate, leadStatus, leadStatusContainer, leadTitle, maxRequestsSent, progress,
          requestButton, requestSentDatetime, resendButton, statusImage);
    }
    // Example: a layout missing both progress and status_image reports progress, the eighth
    // lookup. status_image is the twelfth lookup and is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
