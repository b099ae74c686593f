/*
 * Holds typed references to the views of the spend-control overview layout so callers can use them
 * without repeated id lookups. Callers get an instance from one of the inflate methods, which
 * inflate R.layout.activity_spend_control_overview and pass the result to bind, or they call bind
 * directly on a view tree they already have. bind looks up each child by id in a fixed order and
 * constructs the binding only once every lookup has succeeded; otherwise it throws, naming the
 * first id that was absent. All fields are final and set once in the private constructor, so an
 * instance keeps pointing at the same views for its whole life.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.views.PieChartView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; here the root must be
 * a FrameLayout, because bind casts to that type.
 */
public final class ActivitySpendControlOverviewBinding implements ViewBinding {
  /**
   * The outermost view of the layout, exposed only through getRoot; it is the very view passed to
   * bind, not a child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout scActionsContainer;

  @NonNull
  public final Button scCallButton;

  @NonNull
  public final ScrollView scContent;

  @NonNull
  public final ImageView scLeadsDot;

  @NonNull
  public final ProgressBar scLoading;

  @NonNull
  public final ConstraintLayout scMonthContainer;

  @NonNull
  public final TextView scMonthLeadsCostText;

  @NonNull
  public final TextView scMonthLeadsCountText;

  @NonNull
  public final TextView scMonthOpportunitiesCostText;

  @NonNull
  public final TextView scMonthOpportunitiesCountText;

  @NonNull
  public final TextView scMonthTotalCostText;

  @NonNull
  public final ImageView scOpportunitiesDot;

  @NonNull
  public final Button scPauseLeadsButton;

  @NonNull
  public final TextView scPauseResumePrompt;

  /**
   * Typed as the app's own PieChartView, so the layout must declare that class at this id; the
   * generic lookup in bind casts to the declared type and would throw ClassCastException on any
   * other view class, as holds for every field here.
   */
  @NonNull
  public final PieChartView scPieChart;

  @NonNull
  public final Button scResumeLeadsButton;

  @NonNull
  public final TextView scThisMonthDateRange;

  @NonNull
  public final TextView scThisMonthHeading;

  @NonNull
  public final TextView scThisWeekDateRange;

  @NonNull
  public final TextView scThisWeekHeading;

  @NonNull
  public final TextView scViewStatement;

  @NonNull
  public final TextView scWeekLeadsCostText;

  @NonNull
  public final TextView scWeekLeadsCountText;

  @NonNull
  public final TextView scWeekOpportunitiesCostText;

  @NonNull
  public final TextView scWeekOpportunitiesCountText;

  @NonNull
  public final TextView scWeekTotalCostText;

  /**
   * Private so that instances come only from bind, which hands in views already checked for null.
   * Argument order must match the call in bind exactly: most parameters share the TextView type,
   * so a swapped pair would still compile and silently bind the wrong text fields.
   */
  private ActivitySpendControlOverviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout scActionsContainer, @NonNull Button scCallButton,
      @NonNull ScrollView scContent, @NonNull ImageView scLeadsDot, @NonNull ProgressBar scLoading,
      @NonNull ConstraintLayout scMonthContainer, @NonNull TextView scMonthLeadsCostText,
      @NonNull TextView scMonthLeadsCountText, @NonNull TextView scMonthOpportunitiesCostText,
      @NonNull TextView scMonthOpportunitiesCountText, @NonNull TextView scMonthTotalCostText,
      @NonNull ImageView scOpportunitiesDot, @NonNull Button scPauseLeadsButton,
      @NonNull TextView scPauseResumePrompt, @NonNull PieChartView scPieChart,
      @NonNull Button scResumeLeadsButton, @NonNull TextView scThisMonthDateRange,
      @NonNull TextView scThisMonthHeading, @NonNull TextView scThisWeekDateRange,
      @NonNull TextView scThisWeekHeading, @NonNull TextView scViewStatement,
      @NonNull TextView scWeekLeadsCostText, @NonNull TextView scWeekLeadsCountText,
      @NonNull TextView scWeekOpportunitiesCostText,
      @NonNull TextView scWeekOpportunitiesCountText, @NonNull TextView scWeekTotalCostText) {
    this.rootView = rootView;
    this.scActionsContainer = scActionsContainer;
    this.scCallButton = scCallButton;
    this.scContent = scContent;
    this.scLeadsDot = scLeadsDot;
    this.scLoading = scLoading;
    this.scMonthContainer = scMonthContainer;
    this.scMonthLeadsCostText = scMonthLeadsCostText;
    this.scMonthLeadsCountText = scMonthLeadsCountText;
    this.scMonthOpportunitiesCostText = scMonthOpportunitiesCostText;
    this.scMonthOpportunitiesCountText = scMonthOpportunitiesCountText;
    this.scMonthTotalCostText = scMonthTotalCostText;
    this.scOpportunitiesDot = scOpportunitiesDot;
    this.scPauseLeadsButton = scPauseLeadsButton;
    this.scPauseResumePrompt = scPauseResumePrompt;
    this.scPieChart = scPieChart;
    this.scResumeLeadsButton = scResumeLeadsButton;
    this.scThisMonthDateRange = scThisMonthDateRange;
    this.scThisMonthHeading = scThisMonthHeading;
    this.scThisWeekDateRange = scThisWeekDateRange;
    this.scThisWeekHeading = scThisWeekHeading;
    this.scViewStatement = scViewStatement;
    this.scWeekLeadsCostText = scWeekLeadsCostText;
    this.scWeekLeadsCountText = scWeekLeadsCountText;
    this.scWeekOpportunitiesCostText = scWeekOpportunitiesCostText;
    this.scWeekOpportunitiesCountText = scWeekOpportunitiesCountText;
    this.scWeekTotalCostText = scWeekTotalCostText;
  }

  /**
   * Narrows the return type to FrameLayout, the type bind cast the root to, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the tree is created detached, with no parent from
   * which to build layout params for the root.
   */
  @NonNull
  public static ActivitySpendControlOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivitySpendControlOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params from it, but always with
    // attach set to false; the inflater would otherwise return parent instead of the inflated
    // view, and bind needs the inflated view.
    View root = inflater.inflate(R.layout.activity_spend_control_overview, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind runs, so it is already in the hierarchy when its
      // children are looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, not only on one made by inflate. rootView must be
   * a FrameLayout: the cast happens only when the binding is constructed, so a root of another
   * type throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static ActivitySpendControlOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The labeled block acts as a single exit for failures: each failed lookup breaks to the code
    // after it, where id still holds the id just tried. For example, if scContent is absent, id
    // was last set to R.id.scContent, the error names that id, and none of the later lookups run.
    missingId: {
      id = R.id.scActionsContainer;
      // findChildViewById searches below the root, and its result is cast to the declared type of
      // the local it is assigned to.
      LinearLayout scActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (scActionsContainer == null) {
        break missingId;
      }

      id = R.id.scCallButton;
      Button scCallButton = ViewBindings.findChildViewById(rootView, id);
      if (scCallButton == null) {
        break missingId;
      }

      id = R.id.scContent;
      ScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.scLeadsDot;
      ImageView scLeadsDot = ViewBindings.findChildViewById(rootView, id);
      if (scLeadsDot == null) {
        break missingId;
      }

      id = R.id.scLoading;
      ProgressBar scLoading = ViewBindings.findChildViewById(rootView, id);
      if (scLoading == null) {
        break missingId;
      }

      id = R.id.scMonthContainer;
      ConstraintLayout scMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (scMonthContainer == null) {
        break missingId;
      }

      id = R.id.scMonthLeadsCostText;
      TextView scMonthLeadsCostText = ViewBindings.findChildViewById(rootView, id);
      if (scMonthLeadsCostText == null) {
        break missingId;
      }

      id = R.id.scMonthLeadsCountText;
      TextView scMonthLeadsCountText = ViewBindings.findChildViewById(rootView, id);
      if (scMonthLeadsCountText == null) {
        break missingId;
      }

      id = R.id.scMonthOpportunitiesCostText;
      TextView scMonthOpportunitiesCostText = ViewBindings.findChildViewById(rootView, id);
      if (scMonthOpportunitiesCostText == null) {
        break missingId;
      }

      id = R.id.scMonthOpportunitiesCountText;
      TextView scMonthOpportunitiesCountText = ViewBindings.findChildViewById(rootView, id);
      if (scMonthOpportunitiesCountText == null) {
        break missingId;
      }

      id = R.id.scMonthTotalCostText;
      TextView scMonthTotalCostText = ViewBindings.findChildViewById(rootView, id);
      if (scMonthTotalCostText == null) {
        break missingId;
      }

      id = R.id.scOpportunitiesDot;
      ImageView scOpportunitiesDot = ViewBindings.findChildViewById(rootView, id);
      if (scOpportunitiesDot == null) {
        break missingId;
      }

      id = R.id.scPauseLeadsButton;
      Button scPauseLeadsButton = ViewBindings.findChildViewById(rootView, id);
      if (scPauseLeadsButton == null) {
        break missingId;
      }

      id = R.id.scPauseResumePrompt;
      TextView scPauseResumePrompt = ViewBindings.findChildViewById(rootView, id);
      if (scPauseResumePrompt == null) {
        break missingId;
      }

      id = R.id.scPieChart;
      PieChartView scPieChart = ViewBindings.findChildViewById(rootView, id);
      if (scPieChart == null) {
        break missingId;
      }

      id = R.id.scResumeLeadsButton;
      Button scResumeLeadsButton = ViewBindings.findChildViewById(rootView, id);
      if (scResumeLeadsButton == null) {
        break missingId;
      }

      id = R.id.scThisMonthDateRange;
      TextView scThisMonthDateRange = ViewBindings.findChildViewById(rootView, id);
      if (scThisMonthDateRange == null) {
        break missingId;
      }

      id = R.id.scThisMonthHeading;
      TextView scThisMonthHeading = ViewBindings.findChildViewById(rootView, id);
      if (scThisMonthHeading == null) {
        break missingId;
      }

      id = R.id.scThisWeekDateRange;
      TextView scThisWeekDateRange = ViewBindings.findChildViewById(rootView, id);
      if (scThisWeekDateRange == null) {
        break missingId;
      }

      id = R.id.scThisWeekHeading;
      TextView scThisWeekHeading = ViewBindings.findChildViewById(rootView, id);
      if (scThisWeekHeading == null) {
        break missingId;
      }

      id = R.id.scViewStatement;
      TextView scViewStatement = ViewBindings.findChildViewById(rootView, id);
      if (scViewStatement == null) {
        break missingId;
      }

      id = R.id.scWeekLeadsCostText;
      TextView scWeekLeadsCostText = ViewBindings.findChildViewById(rootView, id);
      if (scWeekLeadsCostText == null) {
        break missingId;
      }

      id = R.id.scWeekLeadsCountText;
      TextView scWeekLeadsCountText = ViewBindings.findChildViewById(rootView, id);
      if (scWeekLeadsCountText == null) {
        break missingId;
      }

      id = R.id.scWeekOpportunitiesCostText;
      TextView scWeekOpportunitiesCostText = ViewBindings.findChildViewById(rootView, id);
      if (scWeekOpportunitiesCostText == null) {
        break missingId;
      }

      id = R.id.scWeekOpportunitiesCountText;
      TextView scWeekOpportunitiesCountText = ViewBindings.findChildViewById(rootView, id);
      if (scWeekOpportunitiesCountText == null) {
        break missingId;
      }

      id = R.id.scWeekTotalCostText;
      TextView scWeekTotalCostText = ViewBindings.findChildViewById(rootView, id);
      if (scWeekTotalCostText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no argument here is null.
      return new ActivitySpendControlOverviewBinding((FrameLayout) rootView, scActionsContainer,
          scCallButton, scContent, scLeadsDot, scLoading, scMonthContainer, scMonthLeadsCostText,
          scMonthLeadsCountText, scMonthOpportunitiesCostText, scMonthOpportunitiesCountText,
          scMonthTotalCostText, scOpportunitiesDot, scPauseLeadsButton, scPauseResumePrompt,
          scPieChart, scResumeLeadsButton, scThisMonthDateRange, scThisMonthHeading,
          scThisWeekDateRange, scThisWeekHeading, scViewStatement, scWeekLeadsCostText,
          scWeekLeadsCountText, scWeekOpportunitiesCostText, scWeekOpportunitiesCountText,
          scWeekTotalCostText);
    }
    // getResourceName returns the full package:type/entry form of the id, which makes the message
    // point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message is the fixed prefix joined
    // to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
