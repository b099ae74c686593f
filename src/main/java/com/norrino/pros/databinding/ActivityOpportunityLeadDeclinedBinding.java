/*
 * Binds the activity_opportunity_lead_declined layout: a LinearLayout root holding a closeable
 * header, a bottom close button and five reason rows, each a LinearLayout. inflate builds the view
 * tree and hands it to bind. bind must find all seven ids before it creates the instance, and a
 * single absent id aborts with a NullPointerException. The resulting fields are final and
 * non-null, so code that wires up the rows can treat all five as present.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.views.CloseableHeader;

public final class ActivityOpportunityLeadDeclinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button oppLeadDeclinedBottomCloseButton;

  @NonNull
  public final CloseableHeader oppLeadDeclinedHeader;

  @NonNull
  public final LinearLayout oppLeadDeclinedReasonBudget;

  @NonNull
  public final LinearLayout oppLeadDeclinedReasonNotAvailable;

  @NonNull
  public final LinearLayout oppLeadDeclinedReasonNotEnoughInfo;

  @NonNull
  public final LinearLayout oppLeadDeclinedReasonNotSuitable;

  @NonNull
  public final LinearLayout oppLeadDeclinedReasonTooFarAway;

  private ActivityOpportunityLeadDeclinedBinding(@NonNull LinearLayout rootView,
      @NonNull Button oppLeadDeclinedBottomCloseButton,
      @NonNull CloseableHeader oppLeadDeclinedHeader,
      @NonNull LinearLayout oppLeadDeclinedReasonBudget,
      @NonNull LinearLayout oppLeadDeclinedReasonNotAvailable,
      @NonNull LinearLayout oppLeadDeclinedReasonNotEnoughInfo,
      @NonNull LinearLayout oppLeadDeclinedReasonNotSuitable,
      @NonNull LinearLayout oppLeadDeclinedReasonTooFarAway) {
    this.rootView = rootView;
    this.oppLeadDeclinedBottomCloseButton = oppLeadDeclinedBottomCloseButton;
    this.oppLeadDeclinedHeader = oppLeadDeclinedHeader;
    this.oppLeadDeclinedReasonBudget = oppLeadDeclinedReasonBudget;
    this.oppLeadDeclinedReasonNotAvailable = oppLeadDeclinedReasonNotAvailable;
    this.oppLeadDeclinedReasonNotEnoughInfo = oppLeadDeclinedReasonNotEnoughInfo;
    this.oppLeadDeclinedReasonNotSuitable = oppLeadDeclinedReasonNotSuitable;
    this.oppLeadDeclinedReasonTooFarAway = oppLeadDeclinedReasonTooFarAway;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpportunityLeadDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpportunityLeadDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching is decided separately
    // below.
    View root = inflater.inflate(R.layout.activity_opportunity_lead_declined, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout lacking any one reason row fails the whole bind, e.g. "Missing required view with ID:
   * com.norrino.pros:id/oppLeadDeclinedReasonBudget". Lookups stop at the first miss, so
   * later absent rows go unreported.
   */
  @NonNull
  public static ActivityOpportunityLeadDeclinedBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id still naming the missing view.
    int id;
    missingId: {
      // The close button is checked before the header and every reason row, so a layout lacking it
      // fails here even when all five rows exist.
      id = R.id.oppLeadDeclinedBottomCloseButton;
      Button oppLeadDeclinedBottomCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadDeclinedBottomCloseButton == null) {
        break missingId;
      }

      id = R.id.oppLeadDeclinedHeader;
      // The lookup is generic, so the cast to CloseableHeader happens at this assignment. A view
      // with this id of another class throws ClassCastException rather than the missing-id
      // message.
      CloseableHeader oppLeadDeclinedHeader = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadDeclinedHeader == null) {
        break missingId;
      }

      id = R.id.oppLeadDeclinedReasonBudget;
      LinearLayout oppLeadDeclinedReasonBudget = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadDeclinedReasonBudget == null) {
        break missingId;
      }

      id = R.id.oppLeadDeclinedReasonNotAvailable;
      LinearLayout oppLeadDeclinedReasonNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadDeclinedReasonNotAvailable == null) {
        break missingId;
      }

      id = R.id.oppLeadDeclinedReasonNotEnoughInfo;
      LinearLayout oppLeadDeclinedReasonNotEnoughInfo = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadDeclinedReasonNotEnoughInfo == null) {
        break missingId;
      }

      id = R.id.oppLeadDeclinedReasonNotSuitable;
      LinearLayout oppLeadDeclinedReasonNotSuitable = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadDeclinedReasonNotSuitable == null) {
        break missingId;
      }

      id = R.id.oppLeadDeclinedReasonTooFarAway;
      LinearLayout oppLeadDeclinedReasonTooFarAway = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadDeclinedReasonTooFarAway == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups pass, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityOpportunityLeadDeclinedBinding((LinearLayout) rootView,
          oppLeadDeclinedBottomCloseButton, oppLeadDeclinedHeader, oppLeadDeclinedReasonBudget,
          oppLeadDeclinedReasonNotAvailable, oppLeadDeclinedReasonNotEnoughInfo,
          oppLeadDeclinedReasonNotSuitable, oppLeadDeclinedReasonTooFarAway);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
