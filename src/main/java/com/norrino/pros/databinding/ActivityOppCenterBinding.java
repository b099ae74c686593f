/*
 * Holds typed references to the views of the activity_opp_center layout, so callers can reach them
 * without their own id lookups. Both inflate overloads end in bind. bind resolves each child id
 * below the root and throws at the first one that is absent; otherwise it builds an instance whose
 * fields are final. The root is a SwipeRefreshLayout and is exposed twice: through getRoot and as
 * oppCenterSwipeRefreshLayout.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.opportunitycenter.OppCenterEmptyView;

public final class ActivityOppCenterBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final OppCenterEmptyView oppCenterEmptyView;

  @NonNull
  public final FrameLayout oppCenterLoadingLayout;

  @NonNull
  public final RecyclerView oppCenterRecyclerView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout oppCenterSwipeRefreshLayout;

  @NonNull
  public final FrameLayout swipeContent;

  private ActivityOppCenterBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull OppCenterEmptyView oppCenterEmptyView, @NonNull FrameLayout oppCenterLoadingLayout,
      @NonNull RecyclerView oppCenterRecyclerView,
      @NonNull SwipeRefreshLayout oppCenterSwipeRefreshLayout, @NonNull FrameLayout swipeContent) {
    this.rootView = rootView;
    this.oppCenterEmptyView = oppCenterEmptyView;
    this.oppCenterLoadingLayout = oppCenterLoadingLayout;
    this.oppCenterRecyclerView = oppCenterRecyclerView;
    this.oppCenterSwipeRefreshLayout = oppCenterSwipeRefreshLayout;
    this.swipeContent = swipeContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOppCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root then gets no layout params from a container, and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOppCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent build the root's layout params and leaves attaching to
    // the next step.
    View root = inflater.inflate(R.layout.activity_opp_center, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here, before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first miss. The exception names that id, e.g.
   * "Missing required view with ID: com.norrino.pros:id/swipeContent".
   */
  @NonNull
  public static ActivityOppCenterBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id still naming the missing view.
    int id;
    missingId: {
      id = R.id.oppCenterEmptyView;
      OppCenterEmptyView oppCenterEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (oppCenterEmptyView == null) {
        break missingId;
      }

      id = R.id.oppCenterLoadingLayout;
      FrameLayout oppCenterLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (oppCenterLoadingLayout == null) {
        break missingId;
      }

      id = R.id.oppCenterRecyclerView;
      RecyclerView oppCenterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (oppCenterRecyclerView == null) {
        break missingId;
      }

      // The child search does not match the root's own id, so the root is taken by cast. A root
      // that is another ViewGroup type throws ClassCastException here, after three lookups pass
      // and before swipeContent is checked.
      SwipeRefreshLayout oppCenterSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.swipeContent;
      FrameLayout swipeContent = ViewBindings.findChildViewById(rootView, id);
      if (swipeContent == null) {
        break missingId;
      }

      return new ActivityOppCenterBinding((SwipeRefreshLayout) rootView, oppCenterEmptyView,
          oppCenterLoadingLayout, oppCenterRecyclerView, oppCenterSwipeRefreshLayout, swipeContent);
    }
    // Reached only through a break. Callers see a NullPointerException rather than a resource
    // error, so they must catch that type to handle a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
