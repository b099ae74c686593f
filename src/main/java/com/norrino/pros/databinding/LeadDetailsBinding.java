/*
 * Gives typed access to the views of the fragment_lead_details layout, among them a
 * LeadDetailsBottomSheet, a RecyclerView, a SwipeRefreshLayout and a retry Button. Either inflate
 * overload builds the view tree and hands its root to bind, which checks eight children in turn,
 * wraps the toolbar in a CustomToolbarBinding and passes all of them to the private constructor.
 * Because each lookup must succeed, a layout lacking any of these views cannot be bound. Fields
 * are final and set once, so an instance stays tied to one tree.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.leaddetails.views.LeadDetailsBottomSheet;

@Instrumented
public final class LeadDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this; bind fills it by casting the view it was given, so the layout's root
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View leadDetails2BlockInteraction;

  @NonNull
  public final ConstraintLayout leadDetails2LatestInfoMessage;

  @NonNull
  public final Button leadDetails2LatestInfoRetry;

  @NonNull
  public final RecyclerView leadDetails2RecyclerView;

  @NonNull
  public final SwipeRefreshLayout leadDetails2SwipeRefresh;

  @NonNull
  public final LeadDetailsBottomSheet leadDetailsBottomSheet;

  @NonNull
  public final CoordinatorLayout rvList;

  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind once all eight lookups have returned non-null views.
   */
  private LeadDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View leadDetails2BlockInteraction,
      @NonNull ConstraintLayout leadDetails2LatestInfoMessage,
      @NonNull Button leadDetails2LatestInfoRetry, @NonNull RecyclerView leadDetails2RecyclerView,
      @NonNull SwipeRefreshLayout leadDetails2SwipeRefresh,
      @NonNull LeadDetailsBottomSheet leadDetailsBottomSheet, @NonNull CoordinatorLayout rvList,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.leadDetails2BlockInteraction = leadDetails2BlockInteraction;
    this.leadDetails2LatestInfoMessage = leadDetails2LatestInfoMessage;
    this.leadDetails2LatestInfoRetry = leadDetails2LatestInfoRetry;
    this.leadDetails2RecyclerView = leadDetails2RecyclerView;
    this.leadDetails2SwipeRefresh = leadDetails2SwipeRefresh;
    this.leadDetailsBottomSheet = leadDetailsBottomSheet;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent layout params and the caller must attach it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only supplies layout
    // params; with attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_lead_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first null breaks out of this block, skipping the return
    // with id left at that view's ID.
    missingId: {
      id = R.id.leadDetails2BlockInteraction;
      View leadDetails2BlockInteraction = ViewBindings.findChildViewById(rootView, id);
      if (leadDetails2BlockInteraction == null) {
        break missingId;
      }

      id = R.id.leadDetails2LatestInfoMessage;
      ConstraintLayout leadDetails2LatestInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (leadDetails2LatestInfoMessage == null) {
        break missingId;
      }

      id = R.id.leadDetails2LatestInfoRetry;
      Button leadDetails2LatestInfoRetry = ViewBindings.findChildViewById(rootView, id);
      if (leadDetails2LatestInfoRetry == null) {
        break missingId;
      }

      id = R.id.leadDetails2RecyclerView;
      RecyclerView leadDetails2RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leadDetails2RecyclerView == null) {
        break missingId;
      }

      id = R.id.leadDetails2SwipeRefresh;
      SwipeRefreshLayout leadDetails2SwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (leadDetails2SwipeRefresh == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheet;
      // The lookup's type comes from the assignment target, so the view with this ID must be a
      // LeadDetailsBottomSheet for findChildViewById's generic result to be cast to it.
      LeadDetailsBottomSheet leadDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheet == null) {
        break missingId;
      }

      id = R.id.rv_list;
      CoordinatorLayout rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the toolbar is wrapped in a nested binding; the other seven views are stored as
      // found.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      return new LeadDetailsBinding((ConstraintLayout) rootView, leadDetails2BlockInteraction,
          leadDetails2LatestInfoMessage, leadDetails2LatestInfoRetry, leadDetails2RecyclerView,
          leadDetails2SwipeRefresh, leadDetailsBottomSheet, rvList, binding_toolbar);
    }
    // Reached only by a break: if leadDetailsBottomSheet is absent, the five earlier lookups
    // passed, id holds R.id.leadDetailsBottomSheet, and the exception names that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
