/*
 * Binds the opportunity-lead-too-slow layout, R.layout.fragment_opportunity_lead_too_slow, to
 * typed references under a LinearLayout root. The references are a close Button, a
 * CloseableHeader, the message text and two pro-tip texts. inflate produces the view tree and bind
 * resolves the five children in order, then passes them with the root to the private constructor.
 * A missing child ends bind with an exception that names it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.views.CloseableHeader;

@Instrumented
public final class OpportunityLeadTooSlowBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as LinearLayout, so bind's root cast fails with ClassCastException for any other top
   * view.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final Button oppLeadExpiredBottomCloseButton;

  /**
   * bind's cast requires the view under oppLeadExpiredHeader to be a CloseableHeader.
   */
  @androidx.annotation.NonNull
  public final CloseableHeader oppLeadExpiredHeader;

  @androidx.annotation.NonNull
  public final TextView oppLeadTooSlowMessageTextView;

  @androidx.annotation.NonNull
  public final TextView proTipBody;

  @androidx.annotation.NonNull
  public final TextView proTipTitle;

  /**
   * Private; reached only from bind after all five children were found.
   */
  private OpportunityLeadTooSlowBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button oppLeadExpiredBottomCloseButton,
      @androidx.annotation.NonNull CloseableHeader oppLeadExpiredHeader,
      @androidx.annotation.NonNull TextView oppLeadTooSlowMessageTextView,
      @androidx.annotation.NonNull TextView proTipBody, @androidx.annotation.NonNull TextView proTipTitle) {
    this.rootView = rootView;
    this.oppLeadExpiredBottomCloseButton = oppLeadExpiredBottomCloseButton;
    this.oppLeadExpiredHeader = oppLeadExpiredHeader;
    this.oppLeadTooSlowMessageTextView = oppLeadTooSlowMessageTextView;
    this.proTipBody = proTipBody;
    this.proTipTitle = proTipTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers get the layout type
    // without a cast.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static OpportunityLeadTooSlowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static OpportunityLeadTooSlowBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so bind
    // sees the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_opportunity_lead_too_slow, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static OpportunityLeadTooSlowBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // If both pro_tip_body and pro_tip_title are missing, only pro_tip_body is reported, since the
    // block is left before pro_tip_title is tried.
    missingId: {
      id = R.id.oppLeadExpiredBottomCloseButton;
      Button oppLeadExpiredBottomCloseButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oppLeadExpiredBottomCloseButton == null) {
        break missingId;
      }

      id = R.id.oppLeadExpiredHeader;
      CloseableHeader oppLeadExpiredHeader = (CloseableHeader) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oppLeadExpiredHeader == null) {
        break missingId;
      }

      id = R.id.oppLeadTooSlowMessageTextView;
      TextView oppLeadTooSlowMessageTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (oppLeadTooSlowMessageTextView == null) {
        break missingId;
      }

      id = R.id.pro_tip_body;
      TextView proTipBody = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (proTipBody == null) {
        break missingId;
      }

      id = R.id.pro_tip_title;
      TextView proTipTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (proTipTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all child lookups, so a wrongly typed root is
      // caught only when every child exists.
      return new OpportunityLeadTooSlowBinding((LinearLayout) rootView,
          oppLeadExpiredBottomCloseButton, oppLeadExpiredHeader, oppLeadTooSlowMessageTextView,
          proTipBody, proTipTitle);
    }
    // Uses the id left by the failed step to build a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
