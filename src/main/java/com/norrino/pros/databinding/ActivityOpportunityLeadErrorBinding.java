/*
 * Binds the activity_opportunity_lead_error layout, a LinearLayout root with a close button, a
 * CloseableHeader and a message TextView. inflate builds the tree and calls bind. bind requires
 * all three ids before it creates the instance; otherwise it throws a NullPointerException naming
 * the first one missing.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.views.CloseableHeader;

public final class ActivityOpportunityLeadErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button oppLeadErrorBottomCloseButton;

  @NonNull
  public final CloseableHeader oppLeadErrorHeaderTextView;

  @NonNull
  public final TextView oppLeadErrorMessageTextView;

  private ActivityOpportunityLeadErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button oppLeadErrorBottomCloseButton,
      @NonNull CloseableHeader oppLeadErrorHeaderTextView,
      @NonNull TextView oppLeadErrorMessageTextView) {
    this.rootView = rootView;
    this.oppLeadErrorBottomCloseButton = oppLeadErrorBottomCloseButton;
    this.oppLeadErrorHeaderTextView = oppLeadErrorHeaderTextView;
    this.oppLeadErrorMessageTextView = oppLeadErrorMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpportunityLeadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpportunityLeadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params; attaching happens below and only on
    // request.
    View root = inflater.inflate(R.layout.activity_opportunity_lead_error, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent id, e.g. "Missing required view with ID:
   * com.norrino.pros:id/oppLeadErrorMessageTextView". A root that is not a LinearLayout fails
   * only after all three lookups pass.
   */
  @NonNull
  public static ActivityOpportunityLeadErrorBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id still naming the missing view.
    int id;
    missingId: {
      id = R.id.oppLeadErrorBottomCloseButton;
      Button oppLeadErrorBottomCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadErrorBottomCloseButton == null) {
        break missingId;
      }

      id = R.id.oppLeadErrorHeaderTextView;
      // The field is typed CloseableHeader, and the generic lookup is cast at this assignment. A
      // view with this id of another class throws ClassCastException, not the missing-id message.
      CloseableHeader oppLeadErrorHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadErrorHeaderTextView == null) {
        break missingId;
      }

      id = R.id.oppLeadErrorMessageTextView;
      TextView oppLeadErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadErrorMessageTextView == null) {
        break missingId;
      }

      return new ActivityOpportunityLeadErrorBinding((LinearLayout) rootView,
          oppLeadErrorBottomCloseButton, oppLeadErrorHeaderTextView, oppLeadErrorMessageTextView);
    }
    // Reached only through a break. The thrown type is NullPointerException, so callers catching a
    // layout mismatch must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
