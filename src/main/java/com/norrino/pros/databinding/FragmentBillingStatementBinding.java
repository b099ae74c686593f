/*
 * Binds the billing statement layout, rooted in a ConstraintLayout, to a holder of final fields.
 * Most fields are plain views. Five fields hold nested holders for included layouts: an empty
 * state, two error panels, a divider and a toolbar. Each nested holder is built by passing the
 * include's root view to that holder's own bind. bind walks the required ids in a fixed order and
 * wraps each include as it reaches it. Only after the whole walk succeeds does it call the private
 * constructor, and any absent id stops the walk with a NullPointerException naming that id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentBillingStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView currentChevron;

  @NonNull
  public final TextView currentShowingDatesTextview;

  @NonNull
  public final TextView currentShowingTextview;

  /**
   * A nested holder, not a view. It is built from the view found under R.id.empty_state, and its
   * inner views are reached through its own fields.
   */
  @NonNull
  public final ItemBillingEmptyBinding emptyState;

  /**
   * errorView and innerError share the ItemBillingErrorBinding type but are bound to two separate
   * roots, found under R.id.errorView and R.id.innerError.
   */
  @NonNull
  public final ItemBillingErrorBinding errorView;

  @NonNull
  public final TextView firstShimmer;

  @NonNull
  public final ItemBillingErrorBinding innerError;

  @NonNull
  public final ConstraintLayout periodSelectionButton;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView secondShimmer;

  @NonNull
  public final ShimmerLayout shimmerFootnote;

  @NonNull
  public final ShimmerLayout shimmerLayoutPeriodSelection;

  @NonNull
  public final TextView showingTextview;

  @NonNull
  public final ScrollView statementBody;

  @NonNull
  public final TextView subscriptionFeeFootnoteTextview;

  @NonNull
  public final IncludeFullBleedDividerBinding timezoneDivider;

  @NonNull
  public final TextView timezoneLabel;

  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Takes nested holders, not raw views, for the five included layouts. Only bind calls this
   * constructor, and only after every lookup has succeeded.
   */
  private FragmentBillingStatementBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView currentChevron,
      @NonNull TextView currentShowingDatesTextview,
      @NonNull TextView currentShowingTextview,
      @NonNull ItemBillingEmptyBinding emptyState,
      @NonNull ItemBillingErrorBinding errorView,
      @NonNull TextView firstShimmer,
      @NonNull ItemBillingErrorBinding innerError,
      @NonNull ConstraintLayout periodSelectionButton,
      @NonNull RecyclerView recyclerview,
      @NonNull TextView secondShimmer,
      @NonNull ShimmerLayout shimmerFootnote,
      @NonNull ShimmerLayout shimmerLayoutPeriodSelection,
      @NonNull TextView showingTextview,
      @NonNull ScrollView statementBody,
      @NonNull TextView subscriptionFeeFootnoteTextview,
      @NonNull IncludeFullBleedDividerBinding timezoneDivider,
      @NonNull TextView timezoneLabel,
      @NonNull CustomToolbarBinding toolbar
  ) {
    this.rootView = rootView;
    this.currentChevron = currentChevron;
    this.currentShowingDatesTextview = currentShowingDatesTextview;
    this.currentShowingTextview = currentShowingTextview;
    this.emptyState = emptyState;
    this.errorView = errorView;
    this.firstShimmer = firstShimmer;
    this.innerError = innerError;
    this.periodSelectionButton = periodSelectionButton;
    this.recyclerview = recyclerview;
    this.secondShimmer = secondShimmer;
    this.shimmerFootnote = shimmerFootnote;
    this.shimmerLayoutPeriodSelection = shimmerLayoutPeriodSelection;
    this.showingTextview = showingTextview;
    this.statementBody = statementBody;
    this.subscriptionFeeFootnoteTextview = subscriptionFeeFootnoteTextview;
    this.timezoneDivider = timezoneDivider;
    this.timezoneLabel = timezoneLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false here, so parent only supplies layout params for the root; the
    // actual attach, if requested, happens next.
    View root = inflater.inflate(R.layout.fragment_billing_statement, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingStatementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so when the block is left early it names the view that
    // failed. Nothing after that point is looked up or bound.
    missingId: {
      id = R.id.current_chevron;
      ImageView currentChevron = ViewBindings.findChildViewById(rootView, id);
      if (currentChevron == null) {
        break missingId;
      }

      id = R.id.current_showing_dates_textview;
      TextView currentShowingDatesTextview = ViewBindings.findChildViewById(rootView, id);
      if (currentShowingDatesTextview == null) {
        break missingId;
      }

      id = R.id.current_showing_textview;
      TextView currentShowingTextview = ViewBindings.findChildViewById(rootView, id);
      if (currentShowingTextview == null) {
        break missingId;
      }

      id = R.id.empty_state;
      // Only the root of the included layout is needed here, so it is fetched as a plain View. The
      // nested bind on the next line then handles the views inside it.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // If this nested bind throws, its exception leaves this method at once, and none of the
      // remaining lookups run.
      ItemBillingEmptyBinding binding_emptyState = ItemBillingEmptyBinding.bind(emptyState);

      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Same pattern as empty_state: the root found under R.id.errorView becomes its own nested
      // holder.
      ItemBillingErrorBinding binding_errorView = ItemBillingErrorBinding.bind(errorView);

      id = R.id.firstShimmer;
      TextView firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }

      id = R.id.innerError;
      View innerError = ViewBindings.findChildViewById(rootView, id);
      if (innerError == null) {
        break missingId;
      }
      // A second ItemBillingErrorBinding, built from a different root than the one behind
      // errorView.
      ItemBillingErrorBinding binding_innerError = ItemBillingErrorBinding.bind(innerError);

      id = R.id.period_selection_button;
      ConstraintLayout periodSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (periodSelectionButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.secondShimmer;
      TextView secondShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondShimmer == null) {
        break missingId;
      }

      id = R.id.shimmer_footnote;
      ShimmerLayout shimmerFootnote = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFootnote == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutPeriodSelection;
      ShimmerLayout shimmerLayoutPeriodSelection = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutPeriodSelection == null) {
        break missingId;
      }

      id = R.id.showing_textview;
      TextView showingTextview = ViewBindings.findChildViewById(rootView, id);
      if (showingTextview == null) {
        break missingId;
      }

      id = R.id.statement_body;
      ScrollView statementBody = ViewBindings.findChildViewById(rootView, id);
      if (statementBody == null) {
        break missingId;
      }

      id = R.id.subscription_fee_footnote_textview;
      TextView subscriptionFeeFootnoteTextview = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionFeeFootnoteTextview == null) {
        break missingId;
      }

      id = R.id.timezoneDivider;
      View timezoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (timezoneDivider == null) {
        break missingId;
      }
      // The divider include is wrapped the same way. Any failure inside it stops the walk before
      // timezoneLabel and toolbar are checked.
      IncludeFullBleedDividerBinding binding_timezoneDivider = IncludeFullBleedDividerBinding.bind(timezoneDivider);

      id = R.id.timezoneLabel;
      TextView timezoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (timezoneLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is the last id in the walk, so a missing toolbar is reported only after every
      // other id has been found and every earlier include has been bound.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast requires the root to be a ConstraintLayout. The five nested holders, not the raw
      // include views, go into their matching constructor slots.
      return new FragmentBillingStatementBinding((ConstraintLayout) rootView, currentChevron,
          currentShowingDatesTextview, currentShowingTextview, binding_emptyState, binding_errorView,
          firstShimmer, binding_innerError, periodSelectionButton, recyclerview, secondShimmer,
          shimmerFootnote, shimmerLayoutPeriodSelection, showingTextview, statementBody,
          subscriptionFeeFootnoteTextview, binding_timezoneDivider, timezoneLabel, binding_toolbar);
    }
    // For example, if statement_body is absent, id still holds R.id.statement_body after the
    // break, because it was assigned just before that lookup. The message then ends with the
    // resource name id/statement_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
