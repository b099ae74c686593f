/*
 * Binds one list row for resending a review request: customer name, lead title and status texts,
 * the time the request was sent, a status image in its container, a request button, a progress bar
 * and a divider, under a LinearLayout root. It mirrors the request-review row except that
 * request_sent_datetime takes the place of lead_date, so the two rows share most ids but not the
 * full set. Inflation paths all end in bind, which resolves the nine children in order and returns
 * a complete binding or throws.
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

import com.norrino.pros.R;

public final class ViewRatingsAndReviewResendRequestListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView leadStatus;

  @NonNull
  public final LinearLayout leadStatusContainer;

  @NonNull
  public final TextView leadTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Button requestButton;

  @NonNull
  public final TextView requestSentDatetime;

  @NonNull
  public final ImageView statusImage;

  private ViewRatingsAndReviewResendRequestListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerName, @NonNull View divider, @NonNull TextView leadStatus,
      @NonNull LinearLayout leadStatusContainer, @NonNull TextView leadTitle,
      @NonNull ProgressBar progress, @NonNull Button requestButton,
      @NonNull TextView requestSentDatetime, @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.divider = divider;
    this.leadStatus = leadStatus;
    this.leadStatusContainer = leadStatusContainer;
    this.leadTitle = leadTitle;
    this.progress = progress;
    this.requestButton = requestButton;
    this.requestSentDatetime = requestSentDatetime;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, typed as LinearLayout; this is the view callers
    // place in their hierarchy.
    return rootView;
  }

  @NonNull
  public static ViewRatingsAndReviewResendRequestListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingsAndReviewResendRequestListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ratings_and_review_resend_request_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingsAndReviewResendRequestListItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: the first child in this sequence that cannot be found
    // decides the id reported. For example, if only request_sent_datetime and status_image are
    // absent, the message names request_sent_datetime.
    missingId: {
      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.request_button;
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.request_sent_datetime;
      TextView requestSentDatetime = ViewBindings.findChildViewById(rootView, id);
      if (requestSentDatetime == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root itself is cast, so bind must be
      // given a LinearLayout.
      return new ViewRatingsAndReviewResendRequestListItemBinding((LinearLayout) rootView,
          customerName, divider, leadStatus, leadStatusContainer, leadTitle, progress,
          requestButton, requestSentDatetime, statusImage);
    }
    // id here is the child that was not found; turning it into its resource name gives a message
    // of Missing required view with ID: followed by package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
