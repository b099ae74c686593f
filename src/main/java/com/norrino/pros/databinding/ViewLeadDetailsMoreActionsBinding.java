/*
 * Binds the seven LinearLayout action rows of the more-actions layout to typed fields, so callers
 * reach them without their own findViewById calls. inflate adds the layout's views straight into a
 * caller-supplied parent and then binds against that parent. bind can also be used on a hierarchy
 * that already holds the rows. Every field is set once in the private constructor and never
 * changes afterwards.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

import java.util.Objects;

public final class ViewLeadDetailsMoreActionsBinding implements ViewBinding {
  /**
   * When the binding is built through inflate, this is the parent passed in rather than a view
   * created from the layout, so getRoot hands back the caller's own container.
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
  public final LinearLayout moreActionsRequestPayment;

  @NonNull
  public final LinearLayout moreActionsRequestReview;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found before construction.
   */
  private ViewLeadDetailsMoreActionsBinding(@NonNull View rootView,
      @NonNull LinearLayout moreActionsAddNote, @NonNull LinearLayout moreActionsAddToCalendar,
      @NonNull LinearLayout moreActionsAddToContacts, @NonNull LinearLayout moreActionsEmail,
      @NonNull LinearLayout moreActionsRequestCredit,
      @NonNull LinearLayout moreActionsRequestPayment,
      @NonNull LinearLayout moreActionsRequestReview) {
    this.rootView = rootView;
    this.moreActionsAddNote = moreActionsAddNote;
    this.moreActionsAddToCalendar = moreActionsAddToCalendar;
    this.moreActionsAddToContacts = moreActionsAddToContacts;
    this.moreActionsEmail = moreActionsEmail;
    this.moreActionsRequestCredit = moreActionsRequestCredit;
    this.moreActionsRequestPayment = moreActionsRequestPayment;
    this.moreActionsRequestReview = moreActionsRequestReview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent is required because the two-argument LayoutInflater.inflate with a non-null root
   * attaches the inflated views to that root. The binding then treats parent as its root and
   * searches it for the action rows. The requireNonNull check fails with the message "parent"
   * before any inflation happens.
   */
  @NonNull
  public static ViewLeadDetailsMoreActionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_lead_details_more_actions, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLeadDetailsMoreActionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // names that view. The return inside the block is reached only when all seven rows were found.
    missingId: {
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

      id = R.id.moreActionsRequestPayment;
      LinearLayout moreActionsRequestPayment = ViewBindings.findChildViewById(rootView, id);
      if (moreActionsRequestPayment == null) {
        break missingId;
      }

      id = R.id.moreActionsRequestReview;
      LinearLayout moreActionsRequestReview = ViewBindings.findChildViewById(rootView, id);
      if (moreActionsRequestReview == null) {
        break missingId;
      }

      return new ViewLeadDetailsMoreActionsBinding(rootView, moreActionsAddNote,
          moreActionsAddToCalendar, moreActionsAddToContacts, moreActionsEmail,
          moreActionsRequestCredit, moreActionsRequestPayment, moreActionsRequestReview);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry)
    // so the message is readable. For example, a missing moreActionsEmail row is reported by that
    // name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
