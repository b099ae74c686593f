/*
 * Gives typed access to the home_new_opportunities_shimmer layout, whose root is a ShimmerLayout
 * holding containers, two TextViews and a RecyclerView. bind finds each child by id in a fixed
 * order and throws on the first that is absent, so a built instance never holds a null view. Both
 * inflate overloads inflate this layout without attaching it, attach it themselves when asked, and
 * then call bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class HomeNewOpportunitiesShimmerBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ShimmerLayout; getRoot returns it.
   */
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView newLeadDate;

  @NonNull
  public final ConstraintLayout newLeadsContainer;

  @NonNull
  public final TextView newLeadsTitleShimmer;

  @NonNull
  public final RecyclerView opportunitiesRecyclerView;

  private HomeNewOpportunitiesShimmerBinding(@NonNull ShimmerLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull TextView newLeadDate,
      @NonNull ConstraintLayout newLeadsContainer, @NonNull TextView newLeadsTitleShimmer,
      @NonNull RecyclerView opportunitiesRecyclerView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.newLeadDate = newLeadDate;
    this.newLeadsContainer = newLeadsContainer;
    this.newLeadsTitleShimmer = newLeadsTitleShimmer;
    this.opportunitiesRecyclerView = opportunitiesRecyclerView;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  /**
   * Five lookups in order; if new_leads_title_shimmer is absent, the first three have succeeded
   * and id equals R.id.new_leads_title_shimmer, so the message names that resource.
   */
  @NonNull
  public static HomeNewOpportunitiesShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.new_lead_date;
      TextView newLeadDate = ViewBindings.findChildViewById(rootView, id);
      if (newLeadDate == null) {
        break missingId;
      }

      // The id constant is used exactly as declared; its spelling differs from its neighbours, so
      // a rename in the layout must match it.
      id = R.id.newLeadsContainer;
      ConstraintLayout newLeadsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newLeadsContainer == null) {
        break missingId;
      }

      id = R.id.new_leads_title_shimmer;
      TextView newLeadsTitleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (newLeadsTitleShimmer == null) {
        break missingId;
      }

      id = R.id.opportunities_recycler_view;
      RecyclerView opportunitiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (opportunitiesRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a ShimmerLayout.
      return new HomeNewOpportunitiesShimmerBinding((ShimmerLayout) rootView, headerContainer,
          newLeadDate, newLeadsContainer, newLeadsTitleShimmer, opportunitiesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeNewOpportunitiesShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewOpportunitiesShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root instead of the parent; when attachToParent is
    // true, parent must be non-null, since it receives the view below.
    View root = inflater.inflate(R.layout.home_new_opportunities_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
