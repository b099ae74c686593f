/*
 * Binds the lead-details more-actions layout, which is inflated straight into a caller-supplied
 * parent rather than into a root of its own. inflate adds the layout's views to parent and then
 * binds parent itself, so getRoot() returns that parent. bind looks up six LinearLayout action
 * rows in a fixed order and builds the instance only when all of them are found.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LeadDetailsMoreActionsBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class because the root is whatever container the views were
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout moreActionsAddNote;

  @NonNull
  public final LinearLayout moreActionsAddToCalendar;

  @NonNull
  public final LinearLayout moreActionsAddToContacts;

  @NonNull
  public final LinearLayout moreActionsEmail;

  @NonNull
  public final LinearLayout moreActionsRequestCredit;

  @NonNull
  public final LinearLayout moreActionsRequestReview;

  private LeadDetailsMoreActionsBinding(@NonNull View rootView,
      @NonNull LinearLayout moreActionsAddNote, @NonNull LinearLayout moreActionsAddToCalendar,
      @NonNull LinearLayout moreActionsAddToContacts, @NonNull LinearLayout moreActionsEmail,
      @NonNull LinearLayout moreActionsRequestCredit,
      @NonNull LinearLayout moreActionsRequestReview) {
    this.rootView = rootView;
    this.moreActionsAddNote = moreActionsAddNote;
    this.moreActionsAddToCalendar = moreActionsAddToCalendar;
    this.moreActionsAddToContacts = moreActionsAddToContacts;
    this.moreActionsEmail = moreActionsEmail;
    this.moreActionsRequestCredit = moreActionsRequestCredit;
    this.moreActionsRequestReview = moreActionsRequestReview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attachToParent flag and has no single-argument overload: the views are always added
   * to parent.
   */
  @NonNull
  public static LeadDetailsMoreActionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime. A null parent would
    // otherwise reach inflate and bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this overload of inflate attaches the inflated views to it. Its
    // return value is ignored because the lookups below run against parent.
    inflater.inflate(R.layout.view_lead_details_more_actions, parent);
    return bind(parent);
  }

  @NonNull
  public static LeadDetailsMoreActionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in declaration order and id tracks the current one. If moreActionsEmail is the
      // first missing row, the exception names moreActionsEmail even when later rows are missing
      // too.
      id = R.id.moreActionsAddNote;
      LinearLayout moreActionsAddNote = ViewBindings.findChildViewById(rootView, id);
      if (moreActionsAddNote == null) {
        break missingId;
      }

      id = R.id.moreActionsAddToCalendar;
      LinearLayout moreActionsAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (moreActionsAddToCalendar == null) {
        break missingId;
      }

      id = R.id.moreActionsAddToContacts;
      LinearLayout moreActionsAddToContacts = ViewBindings.findChildViewById(rootView, id);
      if (moreActionsAddToContacts == null) {
        break missingId;
      }

      id = R.id.moreActionsEmail;
      LinearLayout moreActionsEmail = ViewBindings.findChildViewById(rootView, id);
      if (moreActionsEmail == null) {
        break missingId;
      }

      id = R.id.moreActionsRequestCredit;
      LinearLayout moreActionsRequestCredit = ViewBindings.findChildViewById(rootView, id);
      if (moreActionsRequestCredit == null) {
        break missingId;
      }

      id = R.id.moreActionsRequestReview;
      LinearLayout moreActionsRequestReview = ViewBindings.findChildViewById(rootView, id);
      if (moreActionsRequestReview == null) {
        break missingId;
      }

      // Unlike bindings with a typed root, rootView is passed without a cast, so any View is
      // accepted as the root here.
      return new LeadDetailsMoreActionsBinding(rootView, moreActionsAddNote,
          moreActionsAddToCalendar, moreActionsAddToContacts, moreActionsEmail,
          moreActionsRequestCredit, moreActionsRequestReview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
