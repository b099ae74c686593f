/*
 * Binds the onboarding pie chart row. Its ConstraintLayout root holds a ProgressBar, a completion
 * image, a percentage number and a percentage symbol, a Group, a chevron image, a title, a
 * subtitle, a divider, two Guidelines and an inner percent container. inflate builds
 * R.layout.task_item_on_boarding_piechart and hands the root to bind. bind looks up each child by
 * ID in a fixed order and stores them all in final fields for callers to update. getRoot and the
 * itemOnBoardingContainer field return the same root view. A missing child, or a root of another
 * type, makes bind throw instead of returning a partial binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class TaskItemOnBoardingPiechartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Guidelines are ConstraintLayout helper views, found by ID like any other child. Holding them
   * lets a caller move them at runtime.
   */
  @NonNull
  public final Guideline guidelineVertical70;

  @NonNull
  public final Guideline guidelineVertical95;

  /**
   * This is the same object as rootView; bind takes it from the root by cast, not from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout itemOnBoardingContainer;

  @NonNull
  public final ProgressBar itemOnBoardingProgress;

  @NonNull
  public final ImageView itemOnBoardingProgressComplete;

  /**
   * A ConstraintLayout Group changes the visibility of the views it lists in the layout. Setting
   * visibility on this field therefore affects those views together rather than one at a time.
   */
  @NonNull
  public final Group itemOnBoardingProgressPercentage;

  @NonNull
  public final TextView itemOnBoardingProgressPercentageNumber;

  @NonNull
  public final TextView itemOnBoardingProgressPercentageSymbol;

  @NonNull
  public final ImageView itemOnBoardingRightChevron;

  @NonNull
  public final TextView itemOnBoardingSubtitle;

  @NonNull
  public final TextView itemOnBoardingTitle;

  @NonNull
  public final ConstraintLayout percentContainer;

  private TaskItemOnBoardingPiechartBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull Guideline guidelineVertical70,
      @NonNull Guideline guidelineVertical95,
      @NonNull ConstraintLayout itemOnBoardingContainer,
      @NonNull ProgressBar itemOnBoardingProgress,
      @NonNull ImageView itemOnBoardingProgressComplete,
      @NonNull Group itemOnBoardingProgressPercentage,
      @NonNull TextView itemOnBoardingProgressPercentageNumber,
      @NonNull TextView itemOnBoardingProgressPercentageSymbol,
      @NonNull ImageView itemOnBoardingRightChevron, @NonNull TextView itemOnBoardingSubtitle,
      @NonNull TextView itemOnBoardingTitle, @NonNull ConstraintLayout percentContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.guidelineVertical70 = guidelineVertical70;
    this.guidelineVertical95 = guidelineVertical95;
    this.itemOnBoardingContainer = itemOnBoardingContainer;
    this.itemOnBoardingProgress = itemOnBoardingProgress;
    this.itemOnBoardingProgressComplete = itemOnBoardingProgressComplete;
    this.itemOnBoardingProgressPercentage = itemOnBoardingProgressPercentage;
    this.itemOnBoardingProgressPercentageNumber = itemOnBoardingProgressPercentageNumber;
    this.itemOnBoardingProgressPercentageSymbol = itemOnBoardingProgressPercentageSymbol;
    this.itemOnBoardingRightChevron = itemOnBoardingRightChevron;
    this.itemOnBoardingSubtitle = itemOnBoardingSubtitle;
    this.itemOnBoardingTitle = itemOnBoardingTitle;
    this.percentContainer = percentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemOnBoardingPiechartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemOnBoardingPiechartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attachToRoot false and then added by hand, so the return value is
    // the row root. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.task_item_on_boarding_piechart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemOnBoardingPiechartBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its search, so a break leaves id at the first absent
    // view. For example, if the divider and both guidelines are present but
    // item_on_boarding_progress is absent, the message names item_on_boarding_progress.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_70;
      Guideline guidelineVertical70 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical70 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_95;
      Guideline guidelineVertical95 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical95 == null) {
        break missingId;
      }

      // The root is taken by cast between lookups. If it is not a ConstraintLayout, this throws
      // ClassCastException before the remaining children are checked.
      ConstraintLayout itemOnBoardingContainer = (ConstraintLayout) rootView;

      id = R.id.item_on_boarding_progress;
      ProgressBar itemOnBoardingProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemOnBoardingProgress == null) {
        break missingId;
      }

      id = R.id.item_on_boarding_progress_complete;
      ImageView itemOnBoardingProgressComplete = ViewBindings.findChildViewById(rootView, id);
      if (itemOnBoardingProgressComplete == null) {
        break missingId;
      }

      id = R.id.item_on_boarding_progress_percentage;
      // The Group is a helper rather than a drawn view, but it still needs this ID in the layout,
      // or bind fails like it does for any other child.
      Group itemOnBoardingProgressPercentage = ViewBindings.findChildViewById(rootView, id);
      if (itemOnBoardingProgressPercentage == null) {
        break missingId;
      }

      id = R.id.item_on_boarding_progress_percentage_number;
      TextView itemOnBoardingProgressPercentageNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemOnBoardingProgressPercentageNumber == null) {
        break missingId;
      }

      id = R.id.item_on_boarding_progress_percentage_symbol;
      TextView itemOnBoardingProgressPercentageSymbol = ViewBindings.findChildViewById(rootView, id);
      if (itemOnBoardingProgressPercentageSymbol == null) {
        break missingId;
      }

      id = R.id.item_on_boarding_right_chevron;
      ImageView itemOnBoardingRightChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemOnBoardingRightChevron == null) {
        break missingId;
      }

      id = R.id.item_on_boarding_subtitle;
      TextView itemOnBoardingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOnBoardingSubtitle == null) {
        break missingId;
      }

      id = R.id.item_on_boarding_title;
      TextView itemOnBoardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOnBoardingTitle == null) {
        break missingId;
      }

      id = R.id.percentContainer;
      // The view with this ID must be a ConstraintLayout below the root. A view of another type
      // fails this assignment with ClassCastException.
      ConstraintLayout percentContainer = ViewBindings.findChildViewById(rootView, id);
      if (percentContainer == null) {
        break missingId;
      }

      return new TaskItemOnBoardingPiechartBinding((ConstraintLayout) rootView, divider,
          guidelineVertical70, guidelineVertical95, itemOnBoardingContainer, itemOnBoardingProgress,
          itemOnBoardingProgressComplete, itemOnBoardingProgressPercentage,
          itemOnBoardingProgressPercentageNumber, itemOnBoardingProgressPercentageSymbol,
          itemOnBoardingRightChevron, itemOnBoardingSubtitle, itemOnBoardingTitle,
          percentContainer);
    }
    // This is reached only through a break, so id always names the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
