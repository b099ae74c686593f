/*
 * Binds the fourteen child views of the layout_monthly_budget_graph layout, rooted at a
 * LinearLayout, to public fields. Both inflate overloads end in bind, which resolves the children
 * one id at a time in the order listed. It stops at the first absent id and throws a
 * NullPointerException with that id's resource name. Only after every lookup succeeds does it call
 * the private constructor, so each field of a returned binding refers to a view found under the
 * root.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LayoutMonthlyBudgetGraphBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields, it is the inflated root itself rather than a
   * looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addtlChargeInfo;

  @NonNull
  public final TextView addtlChargeValue;

  @NonNull
  public final TextView addtlCharges;

  @NonNull
  public final LinearLayout budgetContainer;

  @NonNull
  public final TextView budgetLeftValue;

  @NonNull
  public final TextView dateRange;

  /**
   * Typed as a plain View, so any view class under this id is accepted without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView graphInfo;

  /**
   * A view under this id that is not an InsightBoxView makes bind throw ClassCastException.
   */
  @NonNull
  public final InsightBoxView graphInsightBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView spentLabel;

  @NonNull
  public final TextView spentValue;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalValue;

  /**
   * Private, so only bind can create an instance, and only after every null check has passed.
   */
  private LayoutMonthlyBudgetGraphBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addtlChargeInfo, @NonNull TextView addtlChargeValue, @NonNull TextView addtlCharges,
      @NonNull LinearLayout budgetContainer, @NonNull TextView budgetLeftValue, @NonNull TextView dateRange,
      @NonNull View divider, @NonNull TextView graphInfo, @NonNull InsightBoxView graphInsightBox,
      @NonNull ProgressBar progressBar, @NonNull TextView spentLabel, @NonNull TextView spentValue,
      @NonNull TextView totalLabel, @NonNull TextView totalValue) {
    this.rootView = rootView;
    this.addtlChargeInfo = addtlChargeInfo;
    this.addtlChargeValue = addtlChargeValue;
    this.addtlCharges = addtlCharges;
    this.budgetContainer = budgetContainer;
    this.budgetLeftValue = budgetLeftValue;
    this.dateRange = dateRange;
    this.divider = divider;
    this.graphInfo = graphInfo;
    this.graphInsightBox = graphInsightBox;
    this.progressBar = progressBar;
    this.spentLabel = spentLabel;
    this.spentValue = spentValue;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthlyBudgetGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthlyBudgetGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when requested, so the parent can size the
    // layout params while addView below does the attaching. A null parent with attachToParent set
    // to true throws there.
    View root = inflater.inflate(R.layout.layout_monthly_budget_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthlyBudgetGraphBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes id before searching, so a break leaves id holding the first missing view.
    // If only spentLabel were absent, the ids through progressBar would be found and the message
    // would name spentLabel.
    missingId: {
      id = R.id.addtlChargeInfo;
      TextView addtlChargeInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addtlChargeInfo == null) {
        break missingId;
      }

      id = R.id.addtlChargeValue;
      TextView addtlChargeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addtlChargeValue == null) {
        break missingId;
      }

      id = R.id.addtlCharges;
      TextView addtlCharges = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addtlCharges == null) {
        break missingId;
      }

      id = R.id.budgetContainer;
      LinearLayout budgetContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (budgetContainer == null) {
        break missingId;
      }

      id = R.id.budgetLeftValue;
      TextView budgetLeftValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (budgetLeftValue == null) {
        break missingId;
      }

      id = R.id.dateRange;
      TextView dateRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed, since the field is a plain View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.graphInfo;
      TextView graphInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (graphInfo == null) {
        break missingId;
      }

      id = R.id.graphInsightBox;
      InsightBoxView graphInsightBox = (InsightBoxView) ViewBindings.findChildViewById(rootView, id);
      if (graphInsightBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spentLabel;
      TextView spentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spentLabel == null) {
        break missingId;
      }

      id = R.id.spentValue;
      TextView spentValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (spentValue == null) {
        break missingId;
      }

      id = R.id.totalLabel;
      TextView totalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TextView totalValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutMonthlyBudgetGraphBinding((LinearLayout) rootView, addtlChargeInfo,
          addtlChargeValue, addtlCharges, budgetContainer, budgetLeftValue, dateRange, divider,
          graphInfo, graphInsightBox, progressBar, spentLabel, spentValue, totalLabel, totalValue);
    }
    // Converts the numeric id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
