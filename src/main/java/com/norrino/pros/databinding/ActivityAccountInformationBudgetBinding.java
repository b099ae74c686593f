/*
 * Holds references to the views of the budget layout, usable alone through inflate or as the
 * monthlyBudget part of ActivityAccountInformationBinding. bind checks each required id in order,
 * wraps the included summary card in an ActivityAccountInformationBudgetSummaryBinding, and throws
 * NullPointerException naming the first id not found. The layout's root ConstraintLayout is held
 * twice, privately behind getRoot and publicly as root, and both are the same object.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrino.pros.R;
import com.norrino.pros.views.CustomTextInputLayout;

public final class ActivityAccountInformationBudgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText budgetAmt;

  @NonNull
  public final CustomTextInputLayout budgetAmtLayout;

  /**
   * A nested binding; the summary layout has a TextView with this same id, so that text is reached
   * as percentageSpent.percentageSpent.
   */
  @NonNull
  public final ActivityAccountInformationBudgetSummaryBinding percentageSpent;

  /**
   * Same object as rootView; bind takes it by casting rootView rather than by an id lookup, since
   * findChildViewById never returns rootView itself.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final Button updateBudget;

  private ActivityAccountInformationBudgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText budgetAmt, @NonNull CustomTextInputLayout budgetAmtLayout,
      @NonNull ActivityAccountInformationBudgetSummaryBinding percentageSpent,
      @NonNull ConstraintLayout root, @NonNull TextView termsAndConditions,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull Button updateBudget) {
    this.rootView = rootView;
    this.budgetAmt = budgetAmt;
    this.budgetAmtLayout = budgetAmtLayout;
    this.percentageSpent = percentageSpent;
    this.root = root;
    this.termsAndConditions = termsAndConditions;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.updateBudget = updateBudget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInformationBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInformationBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, false keeps the returned view the layout root, and attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_account_information_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInformationBudgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.budgetAmt;
      TextInputEditText budgetAmt = ViewBindings.findChildViewById(rootView, id);
      if (budgetAmt == null) {
        break missingId;
      }

      id = R.id.budgetAmtLayout;
      CustomTextInputLayout budgetAmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (budgetAmtLayout == null) {
        break missingId;
      }

      id = R.id.percentageSpent;
      // The include's root is found as a plain View; the nested bind then casts it to CardView and
      // checks that card's own children.
      View percentageSpent = ViewBindings.findChildViewById(rootView, id);
      if (percentageSpent == null) {
        break missingId;
      }
      ActivityAccountInformationBudgetSummaryBinding binding_percentageSpent = ActivityAccountInformationBudgetSummaryBinding.bind(percentageSpent);

      // This cast runs before the last four lookups, so a rootView that is not a ConstraintLayout
      // throws ClassCastException even when those views are present.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.updateBudget;
      Button updateBudget = ViewBindings.findChildViewById(rootView, id);
      if (updateBudget == null) {
        break missingId;
      }

      // The repeated cast yields the same object as root, so getRoot() and root are always
      // identical.
      return new ActivityAccountInformationBudgetBinding((ConstraintLayout) rootView, budgetAmt,
          budgetAmtLayout, binding_percentageSpent, root, termsAndConditions, textView11, textView12,
          updateBudget);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
