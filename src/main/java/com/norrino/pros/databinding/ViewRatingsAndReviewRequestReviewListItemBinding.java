/*
 * Binds one list row for requesting a review on a lead: customer name, lead title, date and status
 * texts, a status image inside a status container, a request button, a progress bar and a divider,
 * all under a LinearLayout root. Every construction path ends in bind, which resolves the nine
 * children one by one. It either wraps them with the root in a single immutable object or throws,
 * so a caller never holds a partly filled binding. Fields are public final and set once in the
 * private constructor.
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

public final class ViewRatingsAndReviewRequestReviewListItemBinding implements ViewBinding {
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

  /**
   * Typed as LinearLayout, so the view with id lead_status_container must be a LinearLayout;
   * otherwise bind fails with ClassCastException when assigning it.
   */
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

  private ViewRatingsAndReviewRequestReviewListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerName, @NonNull View divider, @NonNull TextView leadDate,
      @NonNull TextView leadStatus, @NonNull LinearLayout leadStatusContainer,
      @NonNull TextView leadTitle, @NonNull ProgressBar progress, @NonNull Button requestButton,
      @NonNull ImageView statusImage) {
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
  public static ViewRatingsAndReviewRequestReviewListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingsAndReviewRequestReviewListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the row is appended to
    // parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_ratings_and_review_request_review_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingsAndReviewRequestReviewListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the field order, and after a failed one id still holds that id. With
    // customer_name and divider found but lead_date absent, the break leaves id at R.id.lead_date
    // and the remaining six lookups are skipped.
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

      return new ViewRatingsAndReviewRequestReviewListItemBinding((LinearLayout) rootView,
          customerName, divider, leadDate, leadStatus, leadStatusContainer, leadTitle, progress,
          requestButton, statusImage);
    }
    // id is the first child not found. Its resource name, in package:type/entry form, makes the
    // exception message readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
