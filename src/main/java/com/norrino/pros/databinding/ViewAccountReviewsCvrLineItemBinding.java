/*
 * Binds a review-request line item laid out in a LinearLayout: bind looks up nine child views by
 * id, reuses the root as rootContainer, and hands all of them to the private constructor. inflate
 * only inflates the layout and passes its root to bind, so a missing view shows up at inflation
 * time as a NullPointerException naming its id. The child views are public final, so callers read
 * them directly but cannot reassign them.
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
public final class ViewAccountReviewsCvrLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullNameTv;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout lineItemContainer;

  @NonNull
  public final TextView maxRequestsSent;

  @NonNull
  public final TextView requestSentDatetime;

  @NonNull
  public final Button resentReviewRequestButton;

  @NonNull
  public final Button reviewRequestButton;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Refers to the same LinearLayout as rootView; getRoot() and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView taskDescriptionTv;

  /**
   * Stores the views as given; bind has already checked each one for null, so no checks are
   * repeated here.
   */
  private ViewAccountReviewsCvrLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fullNameTv, @NonNull LinearLayout leftLayout, @NonNull LinearLayout lineItemContainer,
      @NonNull TextView maxRequestsSent, @NonNull TextView requestSentDatetime,
      @NonNull Button resentReviewRequestButton, @NonNull Button reviewRequestButton,
      @NonNull LinearLayout rightLayout, @NonNull LinearLayout rootContainer, @NonNull TextView taskDescriptionTv) {
    this.rootView = rootView;
    this.fullNameTv = fullNameTv;
    this.leftLayout = leftLayout;
    this.lineItemContainer = lineItemContainer;
    this.maxRequestsSent = maxRequestsSent;
    this.requestSentDatetime = requestSentDatetime;
    this.resentReviewRequestButton = resentReviewRequestButton;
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
  public static ViewAccountReviewsCvrLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountReviewsCvrLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_account_reviews_cvr_line_item, parent, false);
    // Adding after inflation, instead of letting the inflater attach, keeps the returned view as
    // the layout root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountReviewsCvrLineItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block replaces a chain of nested ifs: each null result breaks out with id set to
    // the failed lookup. If reviewRequestButton were absent, the break skips rightLayout and every
    // later lookup, and the throw reports reviewRequestButton.
    missingId: {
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

      id = R.id.lineItemContainer;
      LinearLayout lineItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineItemContainer == null) {
        break missingId;
      }

      id = R.id.max_requests_sent;
      TextView maxRequestsSent = ViewBindings.findChildViewById(rootView, id);
      if (maxRequestsSent == null) {
        break missingId;
      }

      id = R.id.request_sent_datetime;
      TextView requestSentDatetime = ViewBindings.findChildViewById(rootView, id);
      if (requestSentDatetime == null) {
        break missingId;
      }

      id = R.id.resentReviewRequestButton;
      Button resentReviewRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (resentReviewRequestButton == null) {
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

      // Cast rather than looked up because it is the root itself; this step sits between lookups
      // but cannot come back null, so it never triggers the break.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.task_description_tv;
      TextView taskDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (taskDescriptionTv == null) {
        break missingId;
      }

      return new ViewAccountReviewsCvrLineItemBinding((LinearLayout) rootView, fullNameTv,
          leftLayout, lineItemContainer, maxRequestsSent, requestSentDatetime,
          resentReviewRequestButton, reviewRequestButton, rightLayout, rootContainer,
          taskDescriptionTv);
    }
    // Reached only through a break; id is the last value assigned above, which is the view that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
