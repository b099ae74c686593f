/*
 * Binds the onboarding buttons layout, a ConstraintLayout holding a title, a subtitle, a divider
 * and a RecyclerView. inflate builds R.layout.task_item_on_boarding_buttons and hands the root to
 * bind. bind finds the four children by ID in a fixed order and stores them in final fields. Any
 * missing child stops bind with a NullPointerException that names that child, so no partial
 * binding is ever returned.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class TaskItemOnBoardingButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView itemOnBoardingButtonsRecyclerView;

  @NonNull
  public final TextView itemOnBoardingSubtitle;

  @NonNull
  public final TextView itemOnBoardingTitle;

  private TaskItemOnBoardingButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider,
      @NonNull RecyclerView itemOnBoardingButtonsRecyclerView,
      @NonNull TextView itemOnBoardingSubtitle, @NonNull TextView itemOnBoardingTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemOnBoardingButtonsRecyclerView = itemOnBoardingButtonsRecyclerView;
    this.itemOnBoardingSubtitle = itemOnBoardingSubtitle;
    this.itemOnBoardingTitle = itemOnBoardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemOnBoardingButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemOnBoardingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_item_on_boarding_buttons, parent, false);
    if (attachToParent) {
      // The inflater is called with attachToRoot false, so it returns the item root. When
      // attachToParent is true, parent must be non-null for this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemOnBoardingButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first missing child in the order
    // divider, RecyclerView, subtitle, title. For example, with only the title absent, the message
    // names item_on_boarding_title.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_on_boarding_buttons_recycler_view;
      RecyclerView itemOnBoardingButtonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemOnBoardingButtonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_on_boarding_subtitle;
      TextView itemOnBoardingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOnBoardingSubtitle == null) {
        break missingId;
      }

      id = R.id.item_on_boarding_title;
      TextView itemOnBoardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOnBoardingTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new TaskItemOnBoardingButtonsBinding((ConstraintLayout) rootView, divider,
          itemOnBoardingButtonsRecyclerView, itemOnBoardingSubtitle, itemOnBoardingTitle);
    }
    // getResourceName gives the full resource name for the ID, so the message identifies the view
    // by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
