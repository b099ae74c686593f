/*
 * Gives typed access to three named children of the all-services screen layout, whose root is a
 * FrameLayout: a RecyclerView, a LinearLayout container and a TextView. Both inflate overloads end
 * in bind, and callers that already hold an inflated root can call bind directly. bind finds the
 * children by id and either returns an instance with every field set or throws, so a constructed
 * binding never holds a null view.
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

public final class ActivityAllServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView allServicesRecyclerView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView noResultsTv;

  private ActivityAllServicesBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView allServicesRecyclerView, @NonNull LinearLayout emptyContainer, @NonNull TextView noResultsTv) {
    this.rootView = rootView;
    this.allServicesRecyclerView = allServicesRecyclerView;
    this.emptyContainer = emptyContainer;
    this.noResultsTv = noResultsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the call returns the layout root
    // itself rather than the parent, which is what bind needs. The parent only supplies layout
    // params, and addView attaches the root when the caller asks.
    View root = inflater.inflate(R.layout.activity_all_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllServicesBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after any failed lookup it still holds the
    // id that was missing.
    int id;
    missingId: {
      id = R.id.allServicesRecyclerView;
      RecyclerView allServicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (allServicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.noResultsTv;
      TextView noResultsTv = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast assumes the layout's root element is
      // a FrameLayout.
      return new ActivityAllServicesBinding((FrameLayout) rootView, allServicesRecyclerView, emptyContainer, noResultsTv);
    }
    // Only the break statements lead here. The id is turned into its full resource name so the
    // exception names the child that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
