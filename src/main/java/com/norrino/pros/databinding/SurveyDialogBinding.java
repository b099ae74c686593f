/*
 * Binds the survey dialog layout, a ConstraintLayout root with eight required children. They are a
 * grabber view, a TertiaryButtonSmall and a PrimaryButton as negative and positive buttons, a
 * RecyclerView, a NestedScrollView, the subtitle TextView and its ShimmerLayout, and the title
 * TextView. Both inflate overloads inflate dialog_survey and pass the root to bind. bind looks up
 * the children in order and throws a NullPointerException naming the first missing id, so a
 * returned binding has no null field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.TertiaryButtonSmall;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SurveyDialogBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View grabber;

  @NonNull
  public final TertiaryButtonSmall negativeButton;

  @NonNull
  public final PrimaryButton positiveButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ShimmerLayout subTitleShimmerLayout;

  @NonNull
  public final TextView title;

  private SurveyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View grabber,
      @NonNull TertiaryButtonSmall negativeButton,
      @NonNull PrimaryButton positiveButton,
      @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull TextView subTitle,
      @NonNull ShimmerLayout subTitleShimmerLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.grabber = grabber;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.subTitle = subTitle;
    this.subTitleShimmerLayout = subTitleShimmerLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attaching waits
    // for addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id changes before every lookup. After a break it holds the id that failed, and the views
      // found earlier are dropped.
      id = R.id.grabber;
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }

      id = R.id.negative_button;
      TertiaryButtonSmall negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      PrimaryButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Lookups go by id, and the declared type is only a cast. A view of another class under this
      // id would fail with ClassCastException rather than the missing view message.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_shimmer_layout;
      // The shimmer layout and the subtitle are separate children and each is required, so a
      // layout with only one of them cannot be bound.
      ShimmerLayout subTitleShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleShimmerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the dialog root is not a ConstraintLayout.
      return new SurveyDialogBinding((ConstraintLayout) rootView, grabber, negativeButton,
          positiveButton, recyclerView, scrollView, subTitle, subTitleShimmerLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
