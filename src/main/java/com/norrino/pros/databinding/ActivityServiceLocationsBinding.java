/*
 * Binds the activity_service_locations layout, whose root is a CoordinatorLayout, to five typed
 * fields: a TextView, a FloatingActionButton, a Button, a RecyclerView and a
 * SwipeRefreshLayoutFixed. Both inflate overloads end in bind, which looks the five ids up in a
 * fixed order. bind builds the binding only when all five are found, and otherwise throws naming
 * the first id that was not found.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrino.pros.R;
import com.norrino.views.SwipeRefreshLayoutFixed;

/**
 * Instances come only from bind through the private constructor, so all five view fields are
 * non-null and share one view tree.
 */
public final class ActivityServiceLocationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final Button onBoardingTaskDoneButton;

  @NonNull
  public final RecyclerView serviceLocationsRecyclerView;

  @NonNull
  public final SwipeRefreshLayoutFixed serviceLocationsSwipeContainer;

  /**
   * Parameter order must match the call in bind.
   */
  private ActivityServiceLocationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyTextView, @NonNull FloatingActionButton floatingActionButton,
      @NonNull Button onBoardingTaskDoneButton, @NonNull RecyclerView serviceLocationsRecyclerView,
      @NonNull SwipeRefreshLayoutFixed serviceLocationsSwipeContainer) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.floatingActionButton = floatingActionButton;
    this.onBoardingTaskDoneButton = onBoardingTaskDoneButton;
    this.serviceLocationsRecyclerView = serviceLocationsRecyclerView;
    this.serviceLocationsSwipeContainer = serviceLocationsSwipeContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, while parent still shapes its
    // LayoutParams. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_service_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceLocationsBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Each failed lookup breaks out of the labeled block with id still naming the view that was
    // not found, skipping the return.
    missingId: {
      // R.id constants such as emptyTextView are shared across the app's layouts, so the search
      // only tells layouts apart by looking under this root. Order matters: if both emptyTextView
      // and serviceLocationsRecyclerView are absent, emptyTextView is reported.
      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.onBoardingTaskDoneButton;
      Button onBoardingTaskDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTaskDoneButton == null) {
        break missingId;
      }

      id = R.id.serviceLocationsRecyclerView;
      RecyclerView serviceLocationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceLocationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.serviceLocationsSwipeContainer;
      SwipeRefreshLayoutFixed serviceLocationsSwipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceLocationsSwipeContainer == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root. A view tree with the same ids under another
      // root type passes every lookup and then fails here with ClassCastException.
      return new ActivityServiceLocationsBinding((CoordinatorLayout) rootView, emptyTextView,
          floatingActionButton, onBoardingTaskDoneButton, serviceLocationsRecyclerView,
          serviceLocationsSwipeContainer);
    }
    // getResourceName turns the failed id into package:type/entry form for the message, so the
    // error names the id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
