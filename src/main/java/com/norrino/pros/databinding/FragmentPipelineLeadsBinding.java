/*
 * Binds the views of the fragment_pipeline_leads layout to typed public fields, so callers reach
 * them without doing their own id lookups. Either inflate method builds the view tree and hands
 * its root to bind. bind looks up each required child by id in a fixed order, wraps three included
 * sub-layouts in their own bindings, and passes everything to the private constructor. bind throws
 * a NullPointerException naming the first id it cannot find, so a returned instance holds a
 * non-null reference in every field. The instance keeps no other state, and its fields point at
 * the same views for its whole life.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.sharedcomponents.banner.CustomBannerView;
import com.norrino.views.SwipeRefreshLayoutFixed;

@Instrumented
public final class FragmentPipelineLeadsBinding implements ViewBinding {
  /**
   * Outermost view of the layout. getRoot hands this out, and bind fills it from the same object
   * it uses for container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child for
   * this field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final Toolbar leadPipelineToolbar;

  @NonNull
  public final CustomBannerView leadsBannerContainer;

  @NonNull
  public final RecyclerView leadsRecyclerview;

  @NonNull
  public final SwipeRefreshLayoutFixed leadsSwiperefresh;

  /**
   * Holds the binding of an included sub-layout rather than a raw view, so that sub-layout's own
   * child views are reached through its fields.
   */
  @NonNull
  public final NoActiveLeadsViewBinding noActiveLeads;

  @NonNull
  public final NoFilterLeadsViewBinding noFilterLeads;

  @NonNull
  public final LeadBoardEmptyViewBinding noLeads;

  @NonNull
  public final LinearLayout noLeadsContainer;

  @NonNull
  public final AppCompatTextView pipelineFilterText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView sortTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbarExtensionContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPipelineLeadsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull View divider, @NonNull View dividerVertical, @NonNull ConstraintLayout filterLayout,
      @NonNull Toolbar leadPipelineToolbar, @NonNull CustomBannerView leadsBannerContainer,
      @NonNull RecyclerView leadsRecyclerview, @NonNull SwipeRefreshLayoutFixed leadsSwiperefresh,
      @NonNull NoActiveLeadsViewBinding noActiveLeads, @NonNull NoFilterLeadsViewBinding noFilterLeads,
      @NonNull LeadBoardEmptyViewBinding noLeads, @NonNull LinearLayout noLeadsContainer,
      @NonNull AppCompatTextView pipelineFilterText, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView sortTv, @NonNull TextView title,
      @NonNull LinearLayout toolbarExtensionContainer) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.dividerVertical = dividerVertical;
    this.filterLayout = filterLayout;
    this.leadPipelineToolbar = leadPipelineToolbar;
    this.leadsBannerContainer = leadsBannerContainer;
    this.leadsRecyclerview = leadsRecyclerview;
    this.leadsSwiperefresh = leadsSwiperefresh;
    this.noActiveLeads = noActiveLeads;
    this.noFilterLeads = noFilterLeads;
    this.noLeads = noLeads;
    this.noLeadsContainer = noLeadsContainer;
    this.pipelineFilterText = pipelineFilterText;
    this.progressBar = progressBar;
    this.sortTv = sortTv;
    this.title = title;
    this.toolbarExtensionContainer = toolbarExtensionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPipelineLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPipelineLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps the
    // view detached so the attach happens below in one place. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_pipeline_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPipelineLeadsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming exactly the view that was not found, and later ids are never checked. For example, if
    // divider and divider_vertical are found but filter_layout is not, the message names
    // filter_layout.
    missingId: {
      // The root is used directly as container. A root that is not a LinearLayout fails here with
      // ClassCastException before any lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_vertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      // The cast is applied only after a view is found, so a view of another type under this id
      // throws ClassCastException rather than being reported as missing.
      ConstraintLayout filterLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.lead_pipeline_toolbar;
      Toolbar leadPipelineToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (leadPipelineToolbar == null) {
        break missingId;
      }

      id = R.id.leads_banner_container;
      CustomBannerView leadsBannerContainer = (CustomBannerView) ViewBindings.findChildViewById(rootView, id);
      if (leadsBannerContainer == null) {
        break missingId;
      }

      id = R.id.leads_recyclerview;
      RecyclerView leadsRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (leadsRecyclerview == null) {
        break missingId;
      }

      id = R.id.leads_swiperefresh;
      SwipeRefreshLayoutFixed leadsSwiperefresh = (SwipeRefreshLayoutFixed) ViewBindings.findChildViewById(rootView, id);
      if (leadsSwiperefresh == null) {
        break missingId;
      }

      id = R.id.no_active_leads;
      View noActiveLeads = ViewBindings.findChildViewById(rootView, id);
      if (noActiveLeads == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found. A child missing inside that
      // sub-layout therefore makes its own bind throw before this method checks the remaining ids.
      NoActiveLeadsViewBinding binding_noActiveLeads = NoActiveLeadsViewBinding.bind(noActiveLeads);

      id = R.id.no_filter_leads;
      View noFilterLeads = ViewBindings.findChildViewById(rootView, id);
      if (noFilterLeads == null) {
        break missingId;
      }
      NoFilterLeadsViewBinding binding_noFilterLeads = NoFilterLeadsViewBinding.bind(noFilterLeads);

      id = R.id.no_leads;
      View noLeads = ViewBindings.findChildViewById(rootView, id);
      if (noLeads == null) {
        break missingId;
      }
      LeadBoardEmptyViewBinding binding_noLeads = LeadBoardEmptyViewBinding.bind(noLeads);

      id = R.id.noLeadsContainer;
      LinearLayout noLeadsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noLeadsContainer == null) {
        break missingId;
      }

      id = R.id.pipelineFilterText;
      AppCompatTextView pipelineFilterText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pipelineFilterText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sort_tv;
      AppCompatTextView sortTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_extension_container;
      LinearLayout toolbarExtensionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarExtensionContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new FragmentPipelineLeadsBinding((LinearLayout) rootView, container, divider,
          dividerVertical, filterLayout, leadPipelineToolbar, leadsBannerContainer,
          leadsRecyclerview, leadsSwiperefresh, binding_noActiveLeads, binding_noFilterLeads,
          binding_noLeads, noLeadsContainer, pipelineFilterText, progressBar, sortTv, title,
          toolbarExtensionContainer);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message. The local shares its name with the block label, which Java keeps in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
