/*
 * Wraps the fragment_task_search layout. Its CoordinatorLayout root holds an app bar, a back
 * chevron, a divider, two titles, a task RecyclerView and two included layouts for the search
 * field and the empty state. inflate passes the inflated root to bind, which checks eight ids in a
 * fixed order. bind turns each included view into its own nested binding through
 * TaskSearchEmptyViewBinding.bind and TaskSearchViewItemBinding.bind. Only a fully bound tree
 * yields an object; otherwise the first missing id is reported in a NullPointerException.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentTaskSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Found directly in this layout, not through a nested toolbar binding as in the adjacent task
   * selection screen.
   */
  @NonNull
  public final ImageView backChevron;

  @NonNull
  public final View divider;

  /**
   * Nested binding for the included empty-state view; its root view is reached through
   * emptyStateView.getRoot().
   */
  @NonNull
  public final TaskSearchEmptyViewBinding emptyStateView;

  @NonNull
  public final TaskSearchViewItemBinding searchContainer;

  @NonNull
  public final RecyclerView taskRecycler;

  @NonNull
  public final TextView title;

  /**
   * A separate view from title under its own id; both must be present for binding to succeed.
   */
  @NonNull
  public final TextView titleTV;

  private FragmentTaskSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backChevron, @NonNull View divider,
      @NonNull TaskSearchEmptyViewBinding emptyStateView,
      @NonNull TaskSearchViewItemBinding searchContainer, @NonNull RecyclerView taskRecycler,
      @NonNull TextView title, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backChevron = backChevron;
    this.divider = divider;
    this.emptyStateView = emptyStateView;
    this.searchContainer = searchContainer;
    this.taskRecycler = taskRecycler;
    this.title = title;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with an optional explicit addView; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskSearchBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in order; the id of the first missing one is reported.
    int id;
    // Lookup order decides which id is reported: with both divider and titleTV absent, for
    // example, the error names divider.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_chevron;
      ImageView backChevron = ViewBindings.findChildViewById(rootView, id);
      if (backChevron == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyStateView;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // The inner views of the empty-state layout are checked right here. If one is absent,
      // TaskSearchEmptyViewBinding throws before searchContainer is even looked up.
      TaskSearchEmptyViewBinding binding_emptyStateView = TaskSearchEmptyViewBinding.bind(emptyStateView);

      id = R.id.searchContainer;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      // Same for the search item layout, so both nested bindings are complete before the
      // constructor runs.
      TaskSearchViewItemBinding binding_searchContainer = TaskSearchViewItemBinding.bind(searchContainer);

      id = R.id.taskRecycler;
      RecyclerView taskRecycler = ViewBindings.findChildViewById(rootView, id);
      if (taskRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root, else ClassCastException; the nested bindings take the
      // place of the included raw views.
      return new FragmentTaskSearchBinding((CoordinatorLayout) rootView, appBarLayout, backChevron,
          divider, binding_emptyStateView, binding_searchContainer, taskRecycler, title, titleTV);
    }
    // getResourceName converts the failing int id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
