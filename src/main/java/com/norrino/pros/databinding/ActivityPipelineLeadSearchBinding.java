/*
 * Binds the lead-search screen's layout to typed fields. Both inflate overloads build the view
 * tree from the layout resource and pass it to bind, which looks up each required child by ID and
 * hands them all to the private constructor. Callers reach the views through the public final
 * fields and the tree itself through getRoot. The result is either a complete binding or an
 * exception, so no instance is built with only some of its views found.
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

import com.norrino.pros.R;

public final class ActivityPipelineLeadSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final RecyclerView leadsRecyclerview;

  @NonNull
  public final ProgressBar loadingLeadsProgressBar;

  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final TextView noResultsInstructionsTv;

  @NonNull
  public final TextView noResultsTv;

  /**
   * Holds the same LinearLayout as root, because bind passes the cast root view for both
   * constructor parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  private ActivityPipelineLeadSearchBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout emptyStateLayout, @NonNull RecyclerView leadsRecyclerview,
      @NonNull ProgressBar loadingLeadsProgressBar, @NonNull NavigationToolbarBinding mainToolbar,
      @NonNull TextView noResultsInstructionsTv, @NonNull TextView noResultsTv,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.emptyStateLayout = emptyStateLayout;
    this.leadsRecyclerview = leadsRecyclerview;
    this.loadingLeadsProgressBar = loadingLeadsProgressBar;
    this.mainToolbar = mainToolbar;
    this.noResultsInstructionsTv = noResultsInstructionsTv;
    this.noResultsTv = noResultsTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPipelineLeadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is not attached anywhere and gets no layout parameters generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPipelineLeadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the inflater always returns the layout root
    // rather than the parent, and bind receives that root. The parent is still given so layout
    // parameters can be built from it. A non-null parent is required whenever attachToParent is
    // true, or addView fails.
    View root = inflater.inflate(R.layout.activity_pipeline_lead_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPipelineLeadSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was not found, and the code after the block reports that ID.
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

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Only the included toolbar view itself is null-checked here. Anything
      // NavigationToolbarBinding.bind throws leaves this method directly, without the missing-ID
      // message.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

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

      // Both the root and rootView fields end up holding this cast view. A root that is not a
      // LinearLayout fails with ClassCastException.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ActivityPipelineLeadSearchBinding((LinearLayout) rootView, emptyStateLayout,
          leadsRecyclerview, loadingLeadsProgressBar, binding_mainToolbar, noResultsInstructionsTv,
          noResultsTv, rootView1);
    }
    // This is reached only through a break. For example, if every view except no_results_tv is
    // found, the sixth lookup breaks with id set to that ID, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
