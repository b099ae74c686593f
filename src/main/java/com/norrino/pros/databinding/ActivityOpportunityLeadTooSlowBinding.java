/*
 * Binds the activity_opportunity_lead_too_slow layout, rooted in a LinearLayout, to a button, a
 * CloseableHeader and a TextView. bind finds the three in that order and builds an instance only
 * if none is missing; both inflate overloads route through it. The button and header are looked up
 * with R.id.oppLeadExpiredBottomCloseButton and R.id.oppLeadExpiredHeader, the same ids the
 * expired-lead binding uses, so both layouts rely on those id resources.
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

public final class ActivityOpportunityLeadTooSlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button oppLeadExpiredBottomCloseButton;

  @NonNull
  public final CloseableHeader oppLeadExpiredHeader;

  /**
   * This is the one view this binding holds beyond the two it shares by id with the expired-lead
   * binding; bind looks it up last.
   */
  @NonNull
  public final TextView oppLeadTooSlowMessageTextView;

  /**
   * Private; bind reaches it only after all three lookups returned non-null.
   */
  private ActivityOpportunityLeadTooSlowBinding(@NonNull LinearLayout rootView,
      @NonNull Button oppLeadExpiredBottomCloseButton,
      @NonNull CloseableHeader oppLeadExpiredHeader,
      @NonNull TextView oppLeadTooSlowMessageTextView) {
    this.rootView = rootView;
    this.oppLeadExpiredBottomCloseButton = oppLeadExpiredBottomCloseButton;
    this.oppLeadExpiredHeader = oppLeadExpiredHeader;
    this.oppLeadTooSlowMessageTextView = oppLeadTooSlowMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpportunityLeadTooSlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpportunityLeadTooSlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent, which bind needs.
    // Attaching is done right after, when asked.
    View root = inflater.inflate(R.layout.activity_opportunity_lead_too_slow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpportunityLeadTooSlowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.oppLeadExpiredBottomCloseButton;
      Button oppLeadExpiredBottomCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadExpiredBottomCloseButton == null) {
        break missingId;
      }

      id = R.id.oppLeadExpiredHeader;
      CloseableHeader oppLeadExpiredHeader = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadExpiredHeader == null) {
        break missingId;
      }

      // Reached only when the button and header were both found. If this text view is absent, the
      // exception names R.id.oppLeadTooSlowMessageTextView.
      id = R.id.oppLeadTooSlowMessageTextView;
      TextView oppLeadTooSlowMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadTooSlowMessageTextView == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, matching the field type.
      return new ActivityOpportunityLeadTooSlowBinding((LinearLayout) rootView,
          oppLeadExpiredBottomCloseButton, oppLeadExpiredHeader, oppLeadTooSlowMessageTextView);
    }
    // Resolves whichever id broke the block into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
