/*
 * Wraps a recent-appointment card, keeping its CardView root and two TextViews for customer
 * information and the task name. inflate creates the card, optionally under a parent, and always
 * ends in bind. bind checks the customer text first and then the task text. It builds the binding
 * only when both exist and otherwise throws, naming the first absent id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ListitemPayforallRecentAppointmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView customerInfoText;

  @NonNull
  public final TextView taskNameText;

  private ListitemPayforallRecentAppointmentBinding(@NonNull CardView rootView,
      @NonNull TextView customerInfoText, @NonNull TextView taskNameText) {
    this.rootView = rootView;
    this.customerInfoText = customerInfoText;
    this.taskNameText = taskNameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPayforallRecentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false. The card is returned unattached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPayforallRecentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater, so the card can be added to a parent only by the
    // addView below.
    View root = inflater.inflate(R.layout.listitem_payforall_recent_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPayforallRecentAppointmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With id set before each lookup, one throw after the block serves both checks. A card
      // lacking only task_name_text reports that id, and one lacking both reports
      // customer_info_text.
      id = R.id.customer_info_text;
      TextView customerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoText == null) {
        break missingId;
      }

      id = R.id.task_name_text;
      TextView taskNameText = ViewBindings.findChildViewById(rootView, id);
      if (taskNameText == null) {
        break missingId;
      }

      // The cast to CardView assumes the layout's root type and throws ClassCastException for a
      // root of another type.
      return new ListitemPayforallRecentAppointmentBinding((CardView) rootView, customerInfoText,
          taskNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
