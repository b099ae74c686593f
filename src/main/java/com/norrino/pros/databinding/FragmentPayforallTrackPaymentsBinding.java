/*
 * Holds direct references to the views of the fragment_payforall_track_payments layout, whose root
 * is a ConstraintLayout. inflate builds the view tree and calls bind. bind looks up each required
 * id in a fixed order, wraps three included layouts in their own binding classes and passes every
 * result to the private constructor. The first id not found stops the lookups and is reported in a
 * NullPointerException. The fields are final, so a binding belongs to one inflated tree, and a
 * newly inflated tree needs its own bind call.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.robinhood.ticker.TickerView;
import com.norrino.pros.R;

public final class FragmentPayforallTrackPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included layout; its inner views are reached through it, not through ids
   * on this root.
   */
  @NonNull
  public final IncludePayforallAddAccountBinding addAccountContainer;

  /**
   * A second nested binding, resolved by its own class in the same way as addAccountContainer.
   */
  @NonNull
  public final IncludePayforallNoPaymentHistoryBinding noPaymentHistoryContainer;

  @NonNull
  public final TextView noPaymentsReceivedLabel;

  @NonNull
  public final ProgressBar paymentReceivedProgress;

  @NonNull
  public final TextView paymentsBankDelayLabel;

  /**
   * A ConstraintLayout Group draws nothing itself; its visibility is applied to each view it
   * references, so setting one of those views directly can be overridden when the Group is next
   * applied.
   */
  @NonNull
  public final Group paymentsCompleteContainer;

  @NonNull
  public final TextView paymentsCompleteLabel;

  @NonNull
  public final TextView paymentsCompleteRequestAnotherButton;

  /**
   * A ScrollView takes a single direct child, so content added at run time belongs inside that
   * child.
   */
  @NonNull
  public final ScrollView paymentsContainer;

  @NonNull
  public final Group paymentsReceivedContainer;

  @NonNull
  public final TextView paymentsReceivedLabel;

  @NonNull
  public final TextView paymentsReceivedRequestAnotherButton;

  @NonNull
  public final ProgressBar requestSentProgress;

  /**
   * A plain LinearLayout, not a RecyclerView: its rows are its own child views and nothing
   * recycles them, so each row stays in memory while attached.
   */
  @NonNull
  public final LinearLayout requestsReceivedList;

  @NonNull
  public final TextView requestsSentLabel;

  /**
   * Unlike the two LinearLayout lists, this list shows no rows until an adapter is set on it.
   */
  @NonNull
  public final RecyclerView requestsSentList;

  @NonNull
  public final Button seeAllReceivedButton;

  @NonNull
  public final Button seeAllSentButton;

  @NonNull
  public final Button seeAllTransferringButton;

  @NonNull
  public final ImageView totalArrow;

  @NonNull
  public final TextView totalPaymentsLabel;

  /**
   * TickerView is not a TextView, so code that treats the other labels as TextViews cannot be
   * reused for this field.
   */
  @NonNull
  public final TickerView totalText;

  @NonNull
  public final Button trackPaymentsErrorButton;

  @NonNull
  public final TextView transferringBankLabel;

  /**
   * The second LinearLayout list, with the same child-view rule as requestsReceivedList.
   */
  @NonNull
  public final LinearLayout transferringBankList;

  @NonNull
  public final ProgressBar transferringBankProgress;

  /**
   * Third nested binding, for a separate included layout found under this root.
   */
  @NonNull
  public final IncludeNonOnboardedUnclaimedPaymentsBinding unclaimedPaymentsContainer;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views that were
   * found.
   */
  private FragmentPayforallTrackPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludePayforallAddAccountBinding addAccountContainer,
      @NonNull IncludePayforallNoPaymentHistoryBinding noPaymentHistoryContainer,
      @NonNull TextView noPaymentsReceivedLabel, @NonNull ProgressBar paymentReceivedProgress,
      @NonNull TextView paymentsBankDelayLabel, @NonNull Group paymentsCompleteContainer,
      @NonNull TextView paymentsCompleteLabel,
      @NonNull TextView paymentsCompleteRequestAnotherButton, @NonNull ScrollView paymentsContainer,
      @NonNull Group paymentsReceivedContainer, @NonNull TextView paymentsReceivedLabel,
      @NonNull TextView paymentsReceivedRequestAnotherButton,
      @NonNull ProgressBar requestSentProgress, @NonNull LinearLayout requestsReceivedList,
      @NonNull TextView requestsSentLabel, @NonNull RecyclerView requestsSentList,
      @NonNull Button seeAllReceivedButton, @NonNull Button seeAllSentButton,
      @NonNull Button seeAllTransferringButton, @NonNull ImageView totalArrow,
      @NonNull TextView totalPaymentsLabel, @NonNull TickerView totalText,
      @NonNull Button trackPaymentsErrorButton, @NonNull TextView transferringBankLabel,
      @NonNull LinearLayout transferringBankList, @NonNull ProgressBar transferringBankProgress,
      @NonNull IncludeNonOnboardedUnclaimedPaymentsBinding unclaimedPaymentsContainer) {
    this.rootView = rootView;
    this.addAccountContainer = addAccountContainer;
    this.noPaymentHistoryContainer = noPaymentHistoryContainer;
    this.noPaymentsReceivedLabel = noPaymentsReceivedLabel;
    this.paymentReceivedProgress = paymentReceivedProgress;
    this.paymentsBankDelayLabel = paymentsBankDelayLabel;
    this.paymentsCompleteContainer = paymentsCompleteContainer;
    this.paymentsCompleteLabel = paymentsCompleteLabel;
    this.paymentsCompleteRequestAnotherButton = paymentsCompleteRequestAnotherButton;
    this.paymentsContainer = paymentsContainer;
    this.paymentsReceivedContainer = paymentsReceivedContainer;
    this.paymentsReceivedLabel = paymentsReceivedLabel;
    this.paymentsReceivedRequestAnotherButton = paymentsReceivedRequestAnotherButton;
    this.requestSentProgress = requestSentProgress;
    this.requestsReceivedList = requestsReceivedList;
    this.requestsSentLabel = requestsSentLabel;
    this.requestsSentList = requestsSentList;
    this.seeAllReceivedButton = seeAllReceivedButton;
    this.seeAllSentButton = seeAllSentButton;
    this.seeAllTransferringButton = seeAllTransferringButton;
    this.totalArrow = totalArrow;
    this.totalPaymentsLabel = totalPaymentsLabel;
    this.totalText = totalText;
    this.trackPaymentsErrorButton = trackPaymentsErrorButton;
    this.transferringBankLabel = transferringBankLabel;
    this.transferringBankList = transferringBankList;
    this.transferringBankProgress = transferringBankProgress;
    this.unclaimedPaymentsContainer = unclaimedPaymentsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is typed as ConstraintLayout because bind casts it to that class before
    // construction.
    return rootView;
  }

  @NonNull
  public static FragmentPayforallTrackPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayforallTrackPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below so that bind
    // always gets the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_payforall_track_payments, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayforallTrackPaymentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Setting id before each lookup lets the break report the view that was actually missing.
      id = R.id.add_account_container;
      View addAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (addAccountContainer == null) {
        break missingId;
      }
      // Found as a plain View and then wrapped by the include's binding class, which resolves that
      // layout's own children.
      IncludePayforallAddAccountBinding binding_addAccountContainer = IncludePayforallAddAccountBinding.bind(addAccountContainer);

      id = R.id.no_payment_history_container;
      View noPaymentHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentHistoryContainer == null) {
        break missingId;
      }
      // The same two-step lookup as the first include: a plain View first, then the include's
      // binding class.
      IncludePayforallNoPaymentHistoryBinding binding_noPaymentHistoryContainer = IncludePayforallNoPaymentHistoryBinding.bind(noPaymentHistoryContainer);

      id = R.id.no_payments_received_label;
      TextView noPaymentsReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentsReceivedLabel == null) {
        break missingId;
      }

      id = R.id.payment_received_progress;
      ProgressBar paymentReceivedProgress = ViewBindings.findChildViewById(rootView, id);
      if (paymentReceivedProgress == null) {
        break missingId;
      }

      id = R.id.payments_bank_delay_label;
      TextView paymentsBankDelayLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentsBankDelayLabel == null) {
        break missingId;
      }

      id = R.id.payments_complete_container;
      // Group is a View subclass, so it is found by id like any other view even though it draws
      // nothing.
      Group paymentsCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentsCompleteContainer == null) {
        break missingId;
      }

      id = R.id.payments_complete_label;
      TextView paymentsCompleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentsCompleteLabel == null) {
        break missingId;
      }

      id = R.id.payments_complete_request_another_button;
      TextView paymentsCompleteRequestAnotherButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentsCompleteRequestAnotherButton == null) {
        break missingId;
      }

      id = R.id.payments_container;
      // Each lookup gets its type from the variable it is assigned to, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      ScrollView paymentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentsContainer == null) {
        break missingId;
      }

      id = R.id.payments_received_container;
      Group paymentsReceivedContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentsReceivedContainer == null) {
        break missingId;
      }

      id = R.id.payments_received_label;
      TextView paymentsReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentsReceivedLabel == null) {
        break missingId;
      }

      id = R.id.payments_received_request_another_button;
      TextView paymentsReceivedRequestAnotherButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentsReceivedRequestAnotherButton == null) {
        break missingId;
      }

      id = R.id.request_sent_progress;
      ProgressBar requestSentProgress = ViewBindings.findChildViewById(rootView, id);
      if (requestSentProgress == null) {
        break missingId;
      }

      id = R.id.requests_received_list;
      LinearLayout requestsReceivedList = ViewBindings.findChildViewById(rootView, id);
      if (requestsReceivedList == null) {
        break missingId;
      }

      id = R.id.requests_sent_label;
      TextView requestsSentLabel = ViewBindings.findChildViewById(rootView, id);
      if (requestsSentLabel == null) {
        break missingId;
      }

      id = R.id.requests_sent_list;
      // This lookup needs a RecyclerView, while the two other lists above and below need
      // LinearLayouts; changing a list's class in the layout means changing its type here and in
      // its field.
      RecyclerView requestsSentList = ViewBindings.findChildViewById(rootView, id);
      if (requestsSentList == null) {
        break missingId;
      }

      id = R.id.see_all_received_button;
      Button seeAllReceivedButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllReceivedButton == null) {
        break missingId;
      }

      id = R.id.see_all_sent_button;
      Button seeAllSentButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllSentButton == null) {
        break missingId;
      }

      id = R.id.see_all_transferring_button;
      Button seeAllTransferringButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllTransferringButton == null) {
        break missingId;
      }

      id = R.id.total_arrow;
      ImageView totalArrow = ViewBindings.findChildViewById(rootView, id);
      if (totalArrow == null) {
        break missingId;
      }

      id = R.id.total_payments_label;
      TextView totalPaymentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentsLabel == null) {
        break missingId;
      }

      id = R.id.total_text;
      // This view must be a TickerView; a plain TextView with this id fails the cast rather than
      // the null check.
      TickerView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.trackPaymentsErrorButton;
      Button trackPaymentsErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (trackPaymentsErrorButton == null) {
        break missingId;
      }

      id = R.id.transferring_bank_label;
      TextView transferringBankLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferringBankLabel == null) {
        break missingId;
      }

      id = R.id.transferring_bank_list;
      LinearLayout transferringBankList = ViewBindings.findChildViewById(rootView, id);
      if (transferringBankList == null) {
        break missingId;
      }

      id = R.id.transferring_bank_progress;
      ProgressBar transferringBankProgress = ViewBindings.findChildViewById(rootView, id);
      if (transferringBankProgress == null) {
        break missingId;
      }

      id = R.id.unclaimed_payments_container;
      // The last include follows the same two steps; it is checked last, so a layout missing both
      // this and an earlier view reports the earlier one.
      View unclaimedPaymentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (unclaimedPaymentsContainer == null) {
        break missingId;
      }
      IncludeNonOnboardedUnclaimedPaymentsBinding binding_unclaimedPaymentsContainer = IncludeNonOnboardedUnclaimedPaymentsBinding.bind(unclaimedPaymentsContainer);

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentPayforallTrackPaymentsBinding((ConstraintLayout) rootView,
          binding_addAccountContainer, binding_noPaymentHistoryContainer, noPaymentsReceivedLabel,
          paymentReceivedProgress, paymentsBankDelayLabel, paymentsCompleteContainer,
          paymentsCompleteLabel, paymentsCompleteRequestAnotherButton, paymentsContainer,
          paymentsReceivedContainer, paymentsReceivedLabel,
          paymentsReceivedRequestAnotherButton, requestSentProgress, requestsReceivedList,
          requestsSentLabel, requestsSentList, seeAllReceivedButton, seeAllSentButton,
          seeAllTransferringButton, totalArrow, totalPaymentsLabel, totalText,
          trackPaymentsErrorButton, transferringBankLabel, transferringBankList,
          transferringBankProgress, binding_unclaimedPaymentsContainer);
    }
    // Lookups run in a fixed order, so the name is the first missing id. For example, if only
    // total_text were absent, every earlier lookup would succeed and the message would name
    // total_text.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a null return, so a caller never receives a binding
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
