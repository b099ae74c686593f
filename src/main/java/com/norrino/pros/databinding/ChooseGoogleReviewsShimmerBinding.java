/*
 * Holds typed references to the views of the choose_google_reviews_shimmer layout, whose root is a
 * ShimmerLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up the three required children by id and creates the instance through the private
 * constructor. A missing child instead ends the lookup with a NullPointerException that names its
 * id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ChooseGoogleReviewsShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  private ChooseGoogleReviewsShimmerBinding(@NonNull final ShimmerLayout rootView,
      @NonNull final View divider, @NonNull final TextView view1, @NonNull final TextView view2) {
    this.rootView = rootView;
    this.divider = divider;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGoogleReviewsShimmerBinding bind(@NonNull final View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The block ends in a return, so the error lines below are reached only by a break, with id
    // still holding the lookup that failed. For example, if divider is found but view_1 is not, id
    // is R.id.view_1 and only that name is reported; view_2 is never looked up.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ShimmerLayout, so bind
      // expects the layout's root, not one of its children.
      return new ChooseGoogleReviewsShimmerBinding((ShimmerLayout) rootView, divider, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChooseGoogleReviewsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGoogleReviewsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is the view bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.choose_google_reviews_shimmer, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
