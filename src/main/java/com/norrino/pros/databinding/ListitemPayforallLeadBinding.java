/*
 * Wraps a lead card, keeping its CardView root and two TextViews for customer information and the
 * task name. inflate builds the card and always finishes in bind. bind finds the customer text
 * first and then the task text, and builds the binding only when both exist. A missing child ends
 * in a NullPointerException naming the first id not found.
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

public final class ListitemPayforallLeadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView customerInfoText;

  @NonNull
  public final TextView taskNameText;

  private ListitemPayforallLeadBinding(@NonNull CardView rootView,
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
  public static ListitemPayforallLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so any container that later holds the card is
    // chosen by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPayforallLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a given parent only shapes the layout parameters. The
    // card joins it only through the addView below.
    View root = inflater.inflate(R.layout.listitem_payforall_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPayforallLeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the single throw after the block report whichever of
      // the two lookups failed. If both are absent, it reports customer_info_text.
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

      // The cast to CardView depends on the layout's root type and throws ClassCastException when
      // the root is anything else.
      return new ListitemPayforallLeadBinding((CardView) rootView, customerInfoText, taskNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
