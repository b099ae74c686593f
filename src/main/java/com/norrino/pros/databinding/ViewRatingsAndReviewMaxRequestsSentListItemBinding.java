/*
 * Wraps the view_ratings_and_review_max_requests_sent_list_item layout, a list row with customer
 * name, lead title, a status text and image with a status container, and a divider, under a
 * LinearLayout root. inflate creates the row detached, optionally attaches it, and hands it to
 * bind. bind finds each child by id in field order and either builds the holder or throws with the
 * first absent id.
 */
package com.norrino.pros.databinding;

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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewRatingsAndReviewMaxRequestsSentListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerName;

  /**
   * Typed as plain View, so the divider element in the layout may be any view class; only
   * View-level calls are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView leadStatus;

  /**
   * bind finds this container and the status views independently by id from the root; it does not
   * check that they sit inside it.
   */
  @NonNull
  public final LinearLayout leadStatusContainer;

  @NonNull
  public final TextView leadTitle;

  @NonNull
  public final ImageView statusImage;

  private ViewRatingsAndReviewMaxRequestsSentListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerName, @NonNull View divider, @NonNull TextView leadStatus,
      @NonNull LinearLayout leadStatusContainer, @NonNull TextView leadTitle,
      @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.divider = divider;
    this.leadStatus = leadStatus;
    this.leadStatusContainer = leadStatusContainer;
    this.leadTitle = leadTitle;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingsAndReviewMaxRequestsSentListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the row root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingsAndReviewMaxRequestsSentListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root is returned; attaching is manual and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_ratings_and_review_max_requests_sent_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingsAndReviewMaxRequestsSentListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup so a break reports the view just checked; e.g. with
      // lead_status missing, customer_name and divider pass, id holds R.id.lead_status and the
      // message names it.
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

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      return new ViewRatingsAndReviewMaxRequestsSentListItemBinding((LinearLayout) rootView, customerName,
          divider, leadStatus, leadStatusContainer, leadTitle, statusImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
