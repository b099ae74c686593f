/*
 * Binds the home_new_lead_item layout, a CardView holding six child views, to typed fields.
 * inflate creates the view tree without attaching it, optionally adds it to the parent, then calls
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a binding always refers to the views it was built from.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class HomeNewLeadItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView newLeadConsumerAddress1;

  @NonNull
  public final TextView newLeadConsumerName;

  @NonNull
  public final Button newLeadContactButton;

  @NonNull
  public final ConstraintLayout newLeadContainer;

  @NonNull
  public final TextView newLeadDate;

  @NonNull
  public final TextView newLeadTaskName;

  private HomeNewLeadItemBinding(@NonNull CardView rootView,
      @NonNull TextView newLeadConsumerAddress1, @NonNull TextView newLeadConsumerName,
      @NonNull Button newLeadContactButton, @NonNull ConstraintLayout newLeadContainer,
      @NonNull TextView newLeadDate, @NonNull TextView newLeadTaskName) {
    this.rootView = rootView;
    this.newLeadConsumerAddress1 = newLeadConsumerAddress1;
    this.newLeadConsumerName = newLeadConsumerName;
    this.newLeadContactButton = newLeadContactButton;
    this.newLeadContainer = newLeadContainer;
    this.newLeadDate = newLeadDate;
    this.newLeadTaskName = newLeadTaskName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewLeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewLeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only supplies layout params, and
    // attachToParent decides whether addView runs. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.home_new_lead_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewLeadItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so later
    // lookups are skipped. If new_lead_date and new_lead_task_name were both absent, only
    // new_lead_date would be reported.
    missingId: {
      id = R.id.new_lead_consumer_address_1;
      // findChildViewById returns null when no view with this id is found. A view that has the id
      // but another type fails the implicit cast with ClassCastException instead.
      TextView newLeadConsumerAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (newLeadConsumerAddress1 == null) {
        break missingId;
      }

      id = R.id.new_lead_consumer_name;
      TextView newLeadConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (newLeadConsumerName == null) {
        break missingId;
      }

      id = R.id.new_lead_contact_button;
      Button newLeadContactButton = ViewBindings.findChildViewById(rootView, id);
      if (newLeadContactButton == null) {
        break missingId;
      }

      id = R.id.new_lead_container;
      ConstraintLayout newLeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (newLeadContainer == null) {
        break missingId;
      }

      id = R.id.new_lead_date;
      TextView newLeadDate = ViewBindings.findChildViewById(rootView, id);
      if (newLeadDate == null) {
        break missingId;
      }

      id = R.id.new_lead_task_name;
      TextView newLeadTaskName = ViewBindings.findChildViewById(rootView, id);
      if (newLeadTaskName == null) {
        break missingId;
      }

      return new HomeNewLeadItemBinding((CardView) rootView, newLeadConsumerAddress1,
          newLeadConsumerName, newLeadContactButton, newLeadContainer, newLeadDate, newLeadTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
