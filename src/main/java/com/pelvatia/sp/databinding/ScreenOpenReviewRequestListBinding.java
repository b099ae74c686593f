/*
 * Binds the RecyclerView and back Button of screen_open_review_request_list, whose root is a
 * ConstraintLayout. The inflate overloads build the layout unattached, optionally add it to a
 * parent, and pass its root to bind. bind finds both ids and throws naming the first one it cannot
 * find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class ScreenOpenReviewRequestListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView openReviewRequestsList;

  @NonNull
  public final Button backButton;

  private ScreenOpenReviewRequestListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView openReviewRequestsList, @NonNull Button backButton) {
    this.rootView = rootView;
    this.openReviewRequestsList = openReviewRequestsList;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOpenReviewRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, and the
    // caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOpenReviewRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_open_review_request_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOpenReviewRequestListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.open_review_requests_list;
      RecyclerView openReviewRequestsList = ViewBindings.findChildViewById(rootView, id);
      if (openReviewRequestsList == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast. Any other class throws
      // ClassCastException, after both views were found.
      return new ScreenOpenReviewRequestListBinding((ConstraintLayout) rootView, openReviewRequestsList, backButton);
    }
    // Example: an absent back_button leaves id at R.id.back_button, whose resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
