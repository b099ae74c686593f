/*
 * Binds the activity_services_offered layout, whose root is a CoordinatorLayout, to five typed
 * fields: a TextView, a FloatingActionButton, a Button, a RecyclerView and a
 * SwipeRefreshLayoutFixed. Both inflate overloads end in bind, which checks the five ids in a
 * fixed order. bind creates the binding only when every one is found, and otherwise throws naming
 * the first missing id.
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
 * Created only by bind through the private constructor, so every view field is non-null and taken
 * from one view tree.
 */
public final class ActivityServicesOfferedBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final Button onBoardingTaskDoneButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayoutFixed swipeContainer;

  /**
   * Parameter order must match the call in bind.
   */
  private ActivityServicesOfferedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView emptyTextView, @NonNull FloatingActionButton floatingActionButton,
      @NonNull Button onBoardingTaskDoneButton, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayoutFixed swipeContainer) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.floatingActionButton = floatingActionButton;
    this.onBoardingTaskDoneButton = onBoardingTaskDoneButton;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicesOfferedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesOfferedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned, while parent still shapes its
    // LayoutParams. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_services_offered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicesOfferedBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // A failed lookup breaks out of the labeled block, skipping the return, with id still set to
    // the view that was not found.
    missingId: {
      // These R.id constants are also used by ActivityServiceLocationsBinding, so only the search
      // under this root tells the layouts apart. Order matters: if emptyTextView and
      // swipeContainer are both absent, emptyTextView is reported.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayoutFixed swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The cast assumes a CoordinatorLayout root. A tree with these ids under another root type
      // passes the lookups and then throws ClassCastException here.
      return new ActivityServicesOfferedBinding((CoordinatorLayout) rootView, emptyTextView,
          floatingActionButton, onBoardingTaskDoneButton, recyclerView, swipeContainer);
    }
    // getResourceName gives the failed id in package:type/entry form, so the message names the
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
