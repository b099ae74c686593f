/*
 * Holds the four views of the all-locations layout under a FrameLayout root. inflate builds the
 * tree from R.layout.activity_all_locations and hands it to bind, which looks the views up in
 * field order and throws NullPointerException naming the first missing id. The FrameLayout cast
 * happens only after all four are found.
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

import com.norrino.pros.R;

public final class ActivityAllLocationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView allLocationsRecyclerView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView noResultsInstructionsTv;

  @NonNull
  public final TextView noResultsTv;

  private ActivityAllLocationsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView allLocationsRecyclerView, @NonNull LinearLayout emptyContainer,
      @NonNull TextView noResultsInstructionsTv, @NonNull TextView noResultsTv) {
    this.rootView = rootView;
    this.allLocationsRecyclerView = allLocationsRecyclerView;
    this.emptyContainer = emptyContainer;
    this.noResultsInstructionsTv = noResultsInstructionsTv;
    this.noResultsTv = noResultsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind expects; passing true to the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_all_locations, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before any
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllLocationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.allLocationsRecyclerView;
      // A view with this id that is not a RecyclerView throws ClassCastException at this
      // assignment, not the missing-id error below.
      RecyclerView allLocationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allLocationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // Underscored ids map to camel-case fields, so no_results_instructions_tv is stored as
      // noResultsInstructionsTv.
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

      return new ActivityAllLocationsBinding((FrameLayout) rootView, allLocationsRecyclerView,
          emptyContainer, noResultsInstructionsTv, noResultsTv);
    }
    // id still holds the failed lookup, so the message names it, for example
    // com.norrino.pros:id/emptyContainer when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
