/*
 * Wraps the fragment_pipeline_lead_search layout: an empty-state container, two no-results text
 * views, a leads RecyclerView, a progress bar and an included search toolbar. bind looks up each
 * child by id in order and binds the included toolbar through CustomSearchToolbarBinding.bind. It
 * stores the LinearLayout root twice, once privately for getRoot and once as the public rootView
 * field. Any missing view stops binding with a NullPointerException naming the first absent id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentPipelineLeadSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final RecyclerView leadsRecyclerview;

  @NonNull
  public final ProgressBar loadingLeadsProgressBar;

  @NonNull
  public final TextView noResultsInstructionsTv;

  @NonNull
  public final TextView noResultsTv;

  /**
   * Refers to the same object as rootLayout: both come from casting the root passed to bind, with
   * no id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomSearchToolbarBinding toolbar;

  private FragmentPipelineLeadSearchBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout emptyStateLayout, @NonNull RecyclerView leadsRecyclerview,
      @NonNull ProgressBar loadingLeadsProgressBar, @NonNull TextView noResultsInstructionsTv,
      @NonNull TextView noResultsTv, @NonNull LinearLayout rootView,
      @NonNull CustomSearchToolbarBinding toolbar) {
    this.rootLayout = rootLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.leadsRecyclerview = leadsRecyclerview;
    this.loadingLeadsProgressBar = loadingLeadsProgressBar;
    this.noResultsInstructionsTv = noResultsInstructionsTv;
    this.noResultsTv = noResultsTv;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPipelineLeadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPipelineLeadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, then an explicit addView when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pipeline_lead_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPipelineLeadSearchBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in order; the id of the first missing one is reported.
    int id;
    // The five plain lookups come first, so a missing leads_recyclerview is reported even when the
    // toolbar is also absent.
    missingId: {
      id = R.id.empty_state_layout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.leads_recyclerview;
      RecyclerView leadsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (leadsRecyclerview == null) {
        break missingId;
      }

      id = R.id.loading_leads_progress_bar;
      ProgressBar loadingLeadsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingLeadsProgressBar == null) {
        break missingId;
      }

      id = R.id.no_results_instructions_tv;
      TextView noResultsInstructionsTv = ViewBindings.findChildViewById(rootView, id);
      if (noResultsInstructionsTv == null) {
        break missingId;
      }

      id = R.id.no_results_tv;
      TextView noResultsTv = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTv == null) {
        break missingId;
      }

      // The root itself is the view for this field, so it is taken by a cast instead of
      // findChildViewById. A root that is not a LinearLayout throws ClassCastException here,
      // before the toolbar is looked up.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Binding the included toolbar may throw its own NullPointerException for a view missing
      // inside it.
      CustomSearchToolbarBinding binding_toolbar = CustomSearchToolbarBinding.bind(toolbar);

      // rootView is cast again for rootLayout, so the constructor receives the same LinearLayout
      // twice.
      return new FragmentPipelineLeadSearchBinding((LinearLayout) rootView, emptyStateLayout,
          leadsRecyclerview, loadingLeadsProgressBar, noResultsInstructionsTv, noResultsTv,
          rootView1, binding_toolbar);
    }
    // id holds the failed lookup's id; a missing no_results_tv, for example, gives a message
    // ending in id/no_results_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
