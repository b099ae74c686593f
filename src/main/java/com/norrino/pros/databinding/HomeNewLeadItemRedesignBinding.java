/*
 * Wraps one new-lead card layout rooted at a MaterialCardView and exposes its consumer name and
 * address text, container, date, task name and a shimmer sub-layout as typed fields. The inflate
 * overloads build the view tree and delegate to bind. bind looks up the six children in a fixed
 * order, stops at the first missing one and throws with its resource name. getRoot returns the
 * card itself.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class HomeNewLeadItemRedesignBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView newLeadConsumerAddress1;

  @NonNull
  public final TextView newLeadConsumerName;

  @NonNull
  public final ConstraintLayout newLeadContainer;

  @NonNull
  public final TextView newLeadDate;

  @NonNull
  public final TextView newLeadTaskName;

  /**
   * Nested binding for the included shimmer layout; its views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final LeadFeeShimmerBinding shimmer;

  private HomeNewLeadItemRedesignBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView newLeadConsumerAddress1, @NonNull TextView newLeadConsumerName,
      @NonNull ConstraintLayout newLeadContainer, @NonNull TextView newLeadDate,
      @NonNull TextView newLeadTaskName, @NonNull LeadFeeShimmerBinding shimmer) {
    this.rootView = rootView;
    this.newLeadConsumerAddress1 = newLeadConsumerAddress1;
    this.newLeadConsumerName = newLeadConsumerName;
    this.newLeadContainer = newLeadContainer;
    this.newLeadDate = newLeadDate;
    this.newLeadTaskName = newLeadTaskName;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewLeadItemRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewLeadItemRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the inflated layout itself rather than the
    // parent, and the parent, when given, only supplies layout params. Attaching happens in the
    // next step, so bind always receives the card root.
    View root = inflater.inflate(R.layout.home_new_lead_item_redesign, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewLeadItemRedesignBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching and breaks out of this labelled block on null. The code
    // after the block therefore runs only on failure, and the return inside runs only when all six
    // views exist.
    missingId: {
      id = R.id.new_lead_consumer_address_1;
      TextView newLeadConsumerAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (newLeadConsumerAddress1 == null) {
        break missingId;
      }

      id = R.id.new_lead_consumer_name;
      TextView newLeadConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (newLeadConsumerName == null) {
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

      id = R.id.shimmer;
      View shimmer;
      shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // The shimmer view is checked for null before being wrapped, so the nested bind never
      // receives a null root.
      LeadFeeShimmerBinding binding_shimmer = LeadFeeShimmerBinding.bind(shimmer);

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new HomeNewLeadItemRedesignBinding((MaterialCardView) rootView,
          newLeadConsumerAddress1, newLeadConsumerName, newLeadContainer, newLeadDate,
          newLeadTaskName, binding_shimmer);
    }
    // For example, if new_lead_date is absent, id still equals R.id.new_lead_date and the thrown
    // message ends with its full resource name, ending in id/new_lead_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
