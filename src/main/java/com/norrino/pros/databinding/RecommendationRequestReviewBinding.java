/*
 * Binds the item_recommendation_request_review layout: a ConstraintLayout holding date, name, task
 * and status texts, a status container, a status icon and a request button. bind resolves the
 * seven children in a fixed order and builds the binding only once all exist. Otherwise it throws
 * a NullPointerException that names the first missing id. The inflate overloads create the tree
 * and route it through bind, so both entry points end with the same checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButtonSmall;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class RecommendationRequestReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final PrimaryButtonSmall requestButton;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView taskText;

  private RecommendationRequestReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText,
      @NonNull TextView nameText, @NonNull PrimaryButtonSmall requestButton,
      @NonNull LinearLayout statusContainer, @NonNull ImageView statusIcon, @NonNull TextView statusText,
      @NonNull TextView taskText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.nameText = nameText;
    this.requestButton = requestButton;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.taskText = taskText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's ConstraintLayout root. The children are found beneath it, and
   * the root is cast only after the last lookup.
   */
  @NonNull
  public static RecommendationRequestReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves the failing id behind. For
    // example, if dateText and nameText resolve but requestButton does not, the error message
    // names requestButton.
    missingId: {
      id = R.id.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.requestButton;
      // A view with this id that is not a PrimaryButtonSmall fails the cast with
      // ClassCastException rather than reaching the missing-view path.
      PrimaryButtonSmall requestButton = (PrimaryButtonSmall) ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      LinearLayout statusContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.taskText;
      TextView taskText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taskText == null) {
        break missingId;
      }

      return new RecommendationRequestReviewBinding((ConstraintLayout) rootView, dateText, nameText,
          requestButton, statusContainer, statusIcon, statusText, taskText);
    }
    // getResourceName gives the readable package:id/entry form of the failed id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecommendationRequestReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationRequestReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToParent is handled below and needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.item_recommendation_request_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
