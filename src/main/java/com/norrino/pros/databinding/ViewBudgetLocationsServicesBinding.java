/*
 * Wraps the view_budget_locations_services layout under a LinearLayout root: budget and locations
 * sections each with an alert insight box, three dividers, three included single-line layouts, and
 * a lead-survey nudge with its container and closeButton. inflate creates the view detached,
 * optionally attaches it, and calls bind. bind looks up eleven children in field order. For the
 * three included sections it finds the include root and wraps it straight away in a
 * LeadVolumeSingleLineBinding, so callers reach those rows through nested bindings.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.google.android.material.divider.MaterialDivider;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewBudgetLocationsServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsightBoxView budgetAlertInsightBox;

  @NonNull
  public final MaterialDivider budgetDivider;

  /**
   * Nested binding over the budget_view include; locationsView and servicesAndTasksView use the
   * same binding type, each bound to its own include root.
   */
  @NonNull
  public final LeadVolumeSingleLineBinding budgetView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final InsightBoxView leadSurveyNudge;

  @NonNull
  public final ConstraintLayout leadSurveyNudgeContainer;

  @NonNull
  public final InsightBoxView locationsAlertInsightBox;

  @NonNull
  public final MaterialDivider locationsDivider;

  @NonNull
  public final LeadVolumeSingleLineBinding locationsView;

  @NonNull
  public final MaterialDivider servicesAndTasksDivider;

  @NonNull
  public final LeadVolumeSingleLineBinding servicesAndTasksView;

  private ViewBudgetLocationsServicesBinding(@NonNull LinearLayout rootView,
      @NonNull InsightBoxView budgetAlertInsightBox, @NonNull MaterialDivider budgetDivider,
      @NonNull LeadVolumeSingleLineBinding budgetView, @NonNull ImageView closeButton,
      @NonNull InsightBoxView leadSurveyNudge,
      @NonNull ConstraintLayout leadSurveyNudgeContainer,
      @NonNull InsightBoxView locationsAlertInsightBox, @NonNull MaterialDivider locationsDivider,
      @NonNull LeadVolumeSingleLineBinding locationsView,
      @NonNull MaterialDivider servicesAndTasksDivider,
      @NonNull LeadVolumeSingleLineBinding servicesAndTasksView) {
    this.rootView = rootView;
    this.budgetAlertInsightBox = budgetAlertInsightBox;
    this.budgetDivider = budgetDivider;
    this.budgetView = budgetView;
    this.closeButton = closeButton;
    this.leadSurveyNudge = leadSurveyNudge;
    this.leadSurveyNudgeContainer = leadSurveyNudgeContainer;
    this.locationsAlertInsightBox = locationsAlertInsightBox;
    this.locationsDivider = locationsDivider;
    this.locationsView = locationsView;
    this.servicesAndTasksDivider = servicesAndTasksDivider;
    this.servicesAndTasksView = servicesAndTasksView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBudgetLocationsServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the layout's root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBudgetLocationsServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; the parent, when given, only supplies layout params, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_budget_locations_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBudgetLocationsServicesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and the first miss wins; e.g. if budget_divider and
      // locations_view are both absent, id is R.id.budget_divider at the break and only that name
      // reaches the message.
      id = R.id.budget_alert_insight_box;
      InsightBoxView budgetAlertInsightBox = ViewBindings.findChildViewById(rootView, id);
      if (budgetAlertInsightBox == null) {
        break missingId;
      }

      id = R.id.budget_divider;
      MaterialDivider budgetDivider = ViewBindings.findChildViewById(rootView, id);
      if (budgetDivider == null) {
        break missingId;
      }

      id = R.id.budget_view;
      // Found as a plain View because only the wrapping binding is stored.
      View budgetView = ViewBindings.findChildViewById(rootView, id);
      if (budgetView == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a view missing inside this include
      // throws from LeadVolumeSingleLineBinding.bind even when a later id here is also missing.
      LeadVolumeSingleLineBinding binding_budgetView = LeadVolumeSingleLineBinding.bind(budgetView);

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.leadSurveyNudge;
      InsightBoxView leadSurveyNudge = ViewBindings.findChildViewById(rootView, id);
      if (leadSurveyNudge == null) {
        break missingId;
      }

      id = R.id.leadSurveyNudgeContainer;
      ConstraintLayout leadSurveyNudgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadSurveyNudgeContainer == null) {
        break missingId;
      }

      id = R.id.locations_alert_insight_box;
      InsightBoxView locationsAlertInsightBox = ViewBindings.findChildViewById(rootView, id);
      if (locationsAlertInsightBox == null) {
        break missingId;
      }

      id = R.id.locations_divider;
      MaterialDivider locationsDivider = ViewBindings.findChildViewById(rootView, id);
      if (locationsDivider == null) {
        break missingId;
      }

      id = R.id.locations_view;
      View locationsView = ViewBindings.findChildViewById(rootView, id);
      if (locationsView == null) {
        break missingId;
      }
      // Same pattern as budget_view: this include gets its own LeadVolumeSingleLineBinding built
      // from its own root.
      LeadVolumeSingleLineBinding binding_locationsView =
          LeadVolumeSingleLineBinding.bind(locationsView);

      id = R.id.services_and_tasks_divider;
      MaterialDivider servicesAndTasksDivider = ViewBindings.findChildViewById(rootView, id);
      if (servicesAndTasksDivider == null) {
        break missingId;
      }

      id = R.id.services_and_tasks_view;
      View servicesAndTasksView = ViewBindings.findChildViewById(rootView, id);
      if (servicesAndTasksView == null) {
        break missingId;
      }
      LeadVolumeSingleLineBinding binding_servicesAndTasksView =
          LeadVolumeSingleLineBinding.bind(servicesAndTasksView);

      // Three InsightBoxViews, three MaterialDividers and three nested bindings share types, so
      // swapping any two of a kind still compiles; the order must match the constructor's
      // parameters.
      return new ViewBudgetLocationsServicesBinding((LinearLayout) rootView, budgetAlertInsightBox,
          budgetDivider, binding_budgetView, closeButton, leadSurveyNudge, leadSurveyNudgeContainer,
          locationsAlertInsightBox, locationsDivider, binding_locationsView, servicesAndTasksDivider,
          binding_servicesAndTasksView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
