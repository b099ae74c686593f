/*
 * Holds direct references to the views of the account information layout so callers reach each one
 * without repeated id searches. Either inflate overload builds the view tree from
 * R.layout.activity_account_information and hands it to bind, which looks up every required view
 * by id and throws on the first one absent. The monthlyBudget include is wrapped in an
 * ActivityAccountInformationBudgetBinding, whose own bind in turn wraps an
 * ActivityAccountInformationBudgetSummaryBinding. Binding this layout therefore checks all three
 * levels at once, and an error at any level stops the whole bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * Every field is final and set once by the private constructor, which only bind reaches, so an
 * instance always points at one fixed view tree and none of its references is null.
 */
public final class ActivityAccountInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, narrowed to
   * FrameLayout by the cast there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final TextView companyNameAndAddressTextView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView exactMatchSpendingTextView;

  @NonNull
  public final ScrollView frameScroll;

  @NonNull
  public final LinearLayoutCompat loadingLayout;

  @NonNull
  public final TextView marketMatchSpendingTextView;

  /**
   * A nested binding rather than a View: bind finds the included view under R.id.monthlyBudget and
   * wraps it, so its children are reached as monthlyBudget.budgetAmt and so on.
   */
  @NonNull
  public final ActivityAccountInformationBudgetBinding monthlyBudget;

  @NonNull
  public final LinearLayout monthlyBudgetLayout;

  @NonNull
  public final TextView ownerNameTextView;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final LinearLayout separateSpendTargetsSection;

  @NonNull
  public final LinearLayout singleSpendTargetSection;

  @NonNull
  public final TextView spendTargetInfo;

  @NonNull
  public final LinearLayout spendTargetLoading;

  @NonNull
  public final LinearLayout spendTargetLoadingError;

  @NonNull
  public final Button spendTargetRetryButton;

  @NonNull
  public final TextView spendTargetTotal;

  @NonNull
  public final TextView statusTextView;

  /**
   * Fields for ids written with underscores use camel case, so R.id.tv_account_number_header
   * becomes tvAccountNumberHeader; the same holds for the five header fields after it.
   */
  @NonNull
  public final TextView tvAccountNumberHeader;

  @NonNull
  public final TextView tvEmailHeader;

  @NonNull
  public final TextView tvOwnerNameHeader;

  @NonNull
  public final TextView tvPhoneHeader;

  @NonNull
  public final TextView tvSpendTargetsHeader;

  @NonNull
  public final TextView tvStatusHeader;

  /**
   * Only stores its arguments; all checking happens beforehand in bind, which calls this only
   * after every lookup has succeeded.
   */
  private ActivityAccountInformationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountNumberTextView, @NonNull TextView companyNameAndAddressTextView,
      @NonNull TextView emailTextView, @NonNull TextView exactMatchSpendingTextView,
      @NonNull ScrollView frameScroll, @NonNull LinearLayoutCompat loadingLayout,
      @NonNull TextView marketMatchSpendingTextView,
      @NonNull ActivityAccountInformationBudgetBinding monthlyBudget,
      @NonNull LinearLayout monthlyBudgetLayout, @NonNull TextView ownerNameTextView,
      @NonNull TextView phoneTextView, @NonNull LinearLayout separateSpendTargetsSection,
      @NonNull LinearLayout singleSpendTargetSection, @NonNull TextView spendTargetInfo,
      @NonNull LinearLayout spendTargetLoading, @NonNull LinearLayout spendTargetLoadingError,
      @NonNull Button spendTargetRetryButton, @NonNull TextView spendTargetTotal,
      @NonNull TextView statusTextView, @NonNull TextView tvAccountNumberHeader,
      @NonNull TextView tvEmailHeader, @NonNull TextView tvOwnerNameHeader,
      @NonNull TextView tvPhoneHeader, @NonNull TextView tvSpendTargetsHeader,
      @NonNull TextView tvStatusHeader) {
    this.rootView = rootView;
    this.accountNumberTextView = accountNumberTextView;
    this.companyNameAndAddressTextView = companyNameAndAddressTextView;
    this.emailTextView = emailTextView;
    this.exactMatchSpendingTextView = exactMatchSpendingTextView;
    this.frameScroll = frameScroll;
    this.loadingLayout = loadingLayout;
    this.marketMatchSpendingTextView = marketMatchSpendingTextView;
    this.monthlyBudget = monthlyBudget;
    this.monthlyBudgetLayout = monthlyBudgetLayout;
    this.ownerNameTextView = ownerNameTextView;
    this.phoneTextView = phoneTextView;
    this.separateSpendTargetsSection = separateSpendTargetsSection;
    this.singleSpendTargetSection = singleSpendTargetSection;
    this.spendTargetInfo = spendTargetInfo;
    this.spendTargetLoading = spendTargetLoading;
    this.spendTargetLoadingError = spendTargetLoadingError;
    this.spendTargetRetryButton = spendTargetRetryButton;
    this.spendTargetTotal = spendTargetTotal;
    this.statusTextView = statusTextView;
    this.tvAccountNumberHeader = tvAccountNumberHeader;
    this.tvEmailHeader = tvEmailHeader;
    this.tvOwnerNameHeader = tvOwnerNameHeader;
    this.tvPhoneHeader = tvPhoneHeader;
    this.tvSpendTargetsHeader = tvSpendTargetsHeader;
    this.tvStatusHeader = tvStatusHeader;
  }

  /**
   * Returns the top view of the tree, the one a caller shows or attaches; every other field refers
   * to a descendant of it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout attributes on the layout's root element
   * have no parent to be resolved against and are not applied.
   */
  @NonNull
  public static ActivityAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree and binds it in one call; the result matches inflating the layout yourself and
   * then calling bind.
   */
  @NonNull
  public static ActivityAccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout's own root; passing true would
    // return parent instead, which bind would then search and cast as if it were the root.
    View root = inflater.inflate(R.layout.activity_account_information, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is added, so if a required view is missing, the exception leaves
    // root already inside parent.
    return bind(root);
  }

  /**
   * Looks up each id among the descendants of rootView and stops at the first one not found. It
   * then throws NullPointerException naming that id, in the form package:id/entry, such as
   * "com.norrino.pros:id/emailTextView". Lookups run in field order, so when several views
   * are missing only the earliest is reported. rootView must be a FrameLayout, or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityAccountInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.accountNumberTextView;
      // findChildViewById returns null when no descendant has the id; a view that has the id but
      // is not a TextView makes this assignment throw ClassCastException instead of taking the
      // missing-id path.
      TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
        break missingId;
      }

      id = R.id.companyNameAndAddressTextView;
      TextView companyNameAndAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameAndAddressTextView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.exactMatchSpendingTextView;
      TextView exactMatchSpendingTextView = ViewBindings.findChildViewById(rootView, id);
      if (exactMatchSpendingTextView == null) {
        break missingId;
      }

      id = R.id.frameScroll;
      ScrollView frameScroll = ViewBindings.findChildViewById(rootView, id);
      if (frameScroll == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayoutCompat loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.marketMatchSpendingTextView;
      TextView marketMatchSpendingTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketMatchSpendingTextView == null) {
        break missingId;
      }

      id = R.id.monthlyBudget;
      // Looked up as a plain View because it is the root of an included layout; the nested bind
      // casts it to its exact type.
      View monthlyBudget = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBudget == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids here are checked, so a missing view inside
      // the budget layout throws from that call, naming the inner id, even when
      // monthlyBudgetLayout or a later view is also missing.
      ActivityAccountInformationBudgetBinding binding_monthlyBudget = ActivityAccountInformationBudgetBinding.bind(monthlyBudget);

      id = R.id.monthlyBudgetLayout;
      LinearLayout monthlyBudgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyBudgetLayout == null) {
        break missingId;
      }

      id = R.id.ownerNameTextView;
      TextView ownerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameTextView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.separateSpendTargetsSection;
      LinearLayout separateSpendTargetsSection = ViewBindings.findChildViewById(rootView, id);
      if (separateSpendTargetsSection == null) {
        break missingId;
      }

      id = R.id.singleSpendTargetSection;
      LinearLayout singleSpendTargetSection = ViewBindings.findChildViewById(rootView, id);
      if (singleSpendTargetSection == null) {
        break missingId;
      }

      id = R.id.spendTargetInfo;
      TextView spendTargetInfo = ViewBindings.findChildViewById(rootView, id);
      if (spendTargetInfo == null) {
        break missingId;
      }

      id = R.id.spendTargetLoading;
      LinearLayout spendTargetLoading = ViewBindings.findChildViewById(rootView, id);
      if (spendTargetLoading == null) {
        break missingId;
      }

      id = R.id.spendTargetLoadingError;
      LinearLayout spendTargetLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (spendTargetLoadingError == null) {
        break missingId;
      }

      id = R.id.spendTargetRetryButton;
      Button spendTargetRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (spendTargetRetryButton == null) {
        break missingId;
      }

      id = R.id.spendTargetTotal;
      TextView spendTargetTotal = ViewBindings.findChildViewById(rootView, id);
      if (spendTargetTotal == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tv_account_number_header;
      TextView tvAccountNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumberHeader == null) {
        break missingId;
      }

      id = R.id.tv_email_header;
      TextView tvEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailHeader == null) {
        break missingId;
      }

      id = R.id.tv_owner_name_header;
      TextView tvOwnerNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerNameHeader == null) {
        break missingId;
      }

      id = R.id.tv_phone_header;
      TextView tvPhoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneHeader == null) {
        break missingId;
      }

      id = R.id.tv_spend_targets_header;
      TextView tvSpendTargetsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendTargetsHeader == null) {
        break missingId;
      }

      id = R.id.tv_status_header;
      TextView tvStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHeader == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what lets all constructor parameters
      // and fields be marked NonNull.
      return new ActivityAccountInformationBinding((FrameLayout) rootView, accountNumberTextView,
          companyNameAndAddressTextView, emailTextView, exactMatchSpendingTextView, frameScroll,
          loadingLayout, marketMatchSpendingTextView, binding_monthlyBudget, monthlyBudgetLayout,
          ownerNameTextView, phoneTextView, separateSpendTargetsSection, singleSpendTargetSection,
          spendTargetInfo, spendTargetLoading, spendTargetLoadingError, spendTargetRetryButton,
          spendTargetTotal, statusTextView, tvAccountNumberHeader, tvEmailHeader,
          tvOwnerNameHeader, tvPhoneHeader, tvSpendTargetsHeader, tvStatusHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry name; it throws
    // Resources.NotFoundException if the id is unknown to these resources, and that exception then
    // replaces the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
