/*
 * Wraps the recommendations screen layout so callers reach its back button, error state, help
 * toggle, progress bar, list and title through typed fields instead of repeated lookups. Either
 * inflate overload creates the view tree and hands it to bind. bind finds every required child,
 * fails fast with the name of the first one absent, and only then builds the instance. getRoot
 * returns the top ConstraintLayout.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.EmptyStateView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentRecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EmptyStateView errorState;

  /**
   * Holds a nested binding for the included help layout rather than a plain view, so the help
   * layout's own children are reached through that object.
   */
  @NonNull
  public final HelpToggleViewBinding helpView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private FragmentRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull EmptyStateView errorState,
      @NonNull HelpToggleViewBinding helpView, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.errorState = errorState;
    this.helpView = helpView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the returned root is detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies fitting
    // layout params and the view is added explicitly below. If attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendationsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.errorState;
      EmptyStateView errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.help_view;
      View help;
      help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }
      // Wraps the found include root in its nested binding before the remaining lookups run.
      HelpToggleViewBinding binding_helpView = HelpToggleViewBinding.bind(help);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; binding any other view type
      // throws ClassCastException here.
      return new FragmentRecommendationsBinding((ConstraintLayout) rootView, backButton, errorState,
          binding_helpView, progress, recyclerView, title);
    }
    // Reached only by a break, while id still holds the first lookup that failed. For example,
    // with errorState absent the message ends with that view's resource name in
    // package:id/errorState form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
