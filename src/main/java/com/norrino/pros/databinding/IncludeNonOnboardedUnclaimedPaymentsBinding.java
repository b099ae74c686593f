/*
 * Ties the include_non_onboarded_unclaimed_payments layout to typed fields: a NestedScrollView
 * root holding an add-account card, a RecyclerView of unclaimed payments, a see-all button and a
 * label. bind looks up the four children in a fixed order and stops at the first one missing,
 * throwing with that child's resource name. The card is exposed as its own binding object, built
 * by ListitemPayforallAddBankAccountBinding.bind, rather than as a plain View.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class IncludeNonOnboardedUnclaimedPaymentsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ListitemPayforallAddBankAccountBinding addYourAccountCard;

  @NonNull
  public final RecyclerView rvUnclaimedPayments;

  @NonNull
  public final Button seeAllUnclaimedPayments;

  @NonNull
  public final TextView unclaimedLabel;

  /**
   * The same object as the root: bind assigns the root view here instead of looking up a child.
   */
  @NonNull
  public final NestedScrollView unclaimedPaymentsDataContainer;

  private IncludeNonOnboardedUnclaimedPaymentsBinding(@NonNull NestedScrollView rootView,
      @NonNull ListitemPayforallAddBankAccountBinding addYourAccountCard,
      @NonNull RecyclerView rvUnclaimedPayments, @NonNull Button seeAllUnclaimedPayments,
      @NonNull TextView unclaimedLabel,
      @NonNull NestedScrollView unclaimedPaymentsDataContainer) {
    this.rootView = rootView;
    this.addYourAccountCard = addYourAccountCard;
    this.rvUnclaimedPayments = rvUnclaimedPayments;
    this.seeAllUnclaimedPayments = seeAllUnclaimedPayments;
    this.unclaimedLabel = unclaimedLabel;
    this.unclaimedPaymentsDataContainer = unclaimedPaymentsDataContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNonOnboardedUnclaimedPaymentsBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNonOnboardedUnclaimedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the inflater its layout params without attaching; addView below
    // attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_non_onboarded_unclaimed_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNonOnboardedUnclaimedPaymentsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left on that view's ID, so the error names the first
    // missing child; if the see-all button is absent, id holds see_all_unclaimed_payments and the
    // label lookup never runs.
    missingId: {
      id = R.id.add_your_account_card;
      View addYourAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (addYourAccountCard == null) {
        break missingId;
      }
      // The found card view is passed to ListitemPayforallAddBankAccountBinding.bind before the
      // remaining lookups run, so that call happens even when a later lookup fails.
      ListitemPayforallAddBankAccountBinding binding_addYourAccountCard = ListitemPayforallAddBankAccountBinding.bind(addYourAccountCard);

      id = R.id.rv_unclaimed_payments;
      RecyclerView rvUnclaimedPayments = ViewBindings.findChildViewById(rootView, id);
      if (rvUnclaimedPayments == null) {
        break missingId;
      }

      id = R.id.see_all_unclaimed_payments;
      Button seeAllUnclaimedPayments = ViewBindings.findChildViewById(rootView, id);
      if (seeAllUnclaimedPayments == null) {
        break missingId;
      }

      id = R.id.unclaimed_label;
      TextView unclaimedLabel = ViewBindings.findChildViewById(rootView, id);
      if (unclaimedLabel == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      NestedScrollView unclaimedPaymentsDataContainer = (NestedScrollView) rootView;

      return new IncludeNonOnboardedUnclaimedPaymentsBinding((NestedScrollView) rootView,
          binding_addYourAccountCard, rvUnclaimedPayments, seeAllUnclaimedPayments, unclaimedLabel,
          unclaimedPaymentsDataContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
