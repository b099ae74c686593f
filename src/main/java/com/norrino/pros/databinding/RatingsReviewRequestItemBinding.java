/*
 * Binds one row of the review-request list from view_ratings_and_review_request_review_list_item.
 * The row is a LinearLayout root with customer name, lead title, date and status text, a status
 * container and image, a divider, a progress bar and a request button. inflate builds the row and
 * delegates to bind, and bind alone suffices when a view tree already exists. All nine children
 * are required, and bind returns a binding only once every lookup succeeds.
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
public final class RatingsReviewRequestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView leadDate;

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
  public final ImageView statusImage;

  private RatingsReviewRequestItemBinding(@NonNull LinearLayout rootView, @NonNull TextView customerName,
      @NonNull View divider, @NonNull TextView leadDate, @NonNull TextView leadStatus,
      @NonNull LinearLayout leadStatusContainer, @NonNull TextView leadTitle, @NonNull ProgressBar progress,
      @NonNull Button requestButton, @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.divider = divider;
    this.leadDate = leadDate;
    this.leadStatus = leadStatus;
    this.leadStatusContainer = leadStatusContainer;
    this.leadTitle = leadTitle;
    this.progress = progress;
    this.requestButton = requestButton;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingsReviewRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingsReviewRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the row is added to it explicitly afterwards. This
    // keeps the returned root as the row itself and requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_ratings_and_review_request_review_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingsReviewRequestItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup returned null.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if both
    // lead_status and progress are missing, the error names lead_status because it is searched
    // first.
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

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views; the cast requires a
      // LinearLayout root.
      return new RatingsReviewRequestItemBinding((LinearLayout) rootView, customerName, divider,
          leadDate, leadStatus, leadStatusContainer, leadTitle, progress, requestButton,
          statusImage);
    }
    // Turns the failing numeric ID into its resource name so the NullPointerException message
    // identifies the view, for example the request_button entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
