/*
 * Binds the views of the activity_opportunity_lead_expired layout, whose root is a LinearLayout,
 * to typed fields. Both inflate overloads inflate that layout and pass the result to bind. bind
 * looks up a button and a CloseableHeader by id and builds an instance only when both exist.
 * Callers reach the tree through getRoot and the two public fields, all fixed at construction.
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

public final class ActivityOpportunityLeadExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button oppLeadExpiredBottomCloseButton;

  @NonNull
  public final CloseableHeader oppLeadExpiredHeader;

  private ActivityOpportunityLeadExpiredBinding(@NonNull LinearLayout rootView,
      @NonNull Button oppLeadExpiredBottomCloseButton,
      @NonNull CloseableHeader oppLeadExpiredHeader) {
    this.rootView = rootView;
    this.oppLeadExpiredBottomCloseButton = oppLeadExpiredBottomCloseButton;
    this.oppLeadExpiredHeader = oppLeadExpiredHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpportunityLeadExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpportunityLeadExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view, and keeps the returned view the layout's own root. Attaching happens separately
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_opportunity_lead_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpportunityLeadExpiredBinding bind(@NonNull View rootView) {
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

      // The cast expects the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityOpportunityLeadExpiredBinding((LinearLayout) rootView,
          oppLeadExpiredBottomCloseButton, oppLeadExpiredHeader);
    }
    // id still holds the first id whose lookup failed. With the button found and the header
    // absent, it is R.id.oppLeadExpiredHeader, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
