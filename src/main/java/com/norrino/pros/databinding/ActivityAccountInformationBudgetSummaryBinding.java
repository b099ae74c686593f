/*
 * Holds the two views of the budget summary card: the percentageSpent TextView and textView16,
 * which is typed as an ImageView. ActivityAccountInformationBudgetBinding.bind passes in the view
 * it found under R.id.percentageSpent, so the included card carries the same id as the TextView
 * inside it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityAccountInformationBudgetSummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView percentageSpent;

  @NonNull
  public final ImageView textView16;

  private ActivityAccountInformationBudgetSummaryBinding(@NonNull CardView rootView,
      @NonNull TextView percentageSpent, @NonNull ImageView textView16) {
    this.rootView = rootView;
    this.percentageSpent = percentageSpent;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountInformationBudgetSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountInformationBudgetSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_information_budget_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountInformationBudgetSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.percentageSpent;
      // findChildViewById searches only below rootView, so although the card itself has this id
      // when included, the lookup returns the inner TextView.
      TextView percentageSpent = ViewBindings.findChildViewById(rootView, id);
      if (percentageSpent == null) {
        break missingId;
      }

      id = R.id.textView16;
      // Declared as ImageView, so a view with this id of another type throws ClassCastException
      // here.
      ImageView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // rootView must be a CardView; otherwise the cast fails, after both lookups have succeeded.
      return new ActivityAccountInformationBudgetSummaryBinding((CardView) rootView,
          percentageSpent, textView16);
    }
    // id names the lookup that broke out, either percentageSpent or textView16.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
