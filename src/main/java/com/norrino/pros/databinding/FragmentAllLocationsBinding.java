/*
 * Gives typed access to the all-locations fragment layout: a FrameLayout root holding a
 * RecyclerView, an empty-state container, a loading indicator, three text views and an included
 * search toolbar. The inflate overloads inflate the layout and pass the root to bind, which looks
 * up each child in order and fails on the first one missing. The toolbar is exposed as its own
 * CustomSearchToolbarBinding rather than as a plain view, so its inner views are reached through
 * that nested binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentAllLocationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView allLocationsRecyclerView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final TextView noResultsInstructionsTv;

  @NonNull
  public final TextView noResultsTv;

  @NonNull
  public final TextView searchInitText;

  /**
   * Built in bind from the child with id toolbar, rather than stored as a View.
   */
  @NonNull
  public final CustomSearchToolbarBinding toolbar;

  private FragmentAllLocationsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView allLocationsRecyclerView, @NonNull LinearLayout emptyContainer,
      @NonNull LinearLayout loadingIndicator, @NonNull TextView noResultsInstructionsTv,
      @NonNull TextView noResultsTv, @NonNull TextView searchInitText, @NonNull CustomSearchToolbarBinding toolbar) {
    this.rootView = rootView;
    this.allLocationsRecyclerView = allLocationsRecyclerView;
    this.emptyContainer = emptyContainer;
    this.loadingIndicator = loadingIndicator;
    this.noResultsInstructionsTv = noResultsInstructionsTv;
    this.noResultsTv = noResultsTv;
    this.searchInitText = searchInitText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here, and attaching happens below. Passing
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_all_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllLocationsBinding bind(@NonNull View rootView) {
    // The last id looked up names the missing view when a lookup fails.
    int id;
    // Seven lookups run in declaration order. If, say, loading_indicator and searchInitText were
    // both absent, the exception would name loading_indicator, because the block exits at the
    // first null.
    missingId: {
      id = R.id.allLocationsRecyclerView;
      RecyclerView allLocationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allLocationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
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

      id = R.id.searchInitText;
      TextView searchInitText = ViewBindings.findChildViewById(rootView, id);
      if (searchInitText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because the nested binding, not this class, works out its inner
      // views.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this call unchanged, instead of
      // going through this block's missing-id path.
      CustomSearchToolbarBinding binding_toolbar = CustomSearchToolbarBinding.bind(toolbar);

      // Casting the root to FrameLayout throws ClassCastException if the layout root is some other
      // type.
      return new FragmentAllLocationsBinding((FrameLayout) rootView, allLocationsRecyclerView,
          emptyContainer, loadingIndicator, noResultsInstructionsTv, noResultsTv, searchInitText,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
