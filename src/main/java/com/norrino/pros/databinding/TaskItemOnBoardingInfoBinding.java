/*
 * Binds the onboarding info layout, a LinearLayout root with a title and a subtitle text view.
 * inflate builds R.layout.task_item_on_boarding_info and passes the root to bind. bind finds both
 * text views by ID, or throws a NullPointerException naming whichever one is missing first.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class TaskItemOnBoardingInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemOnBoardingSubtitle;

  @NonNull
  public final TextView itemOnBoardingTitle;

  private TaskItemOnBoardingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemOnBoardingSubtitle, @NonNull TextView itemOnBoardingTitle) {
    this.rootView = rootView;
    this.itemOnBoardingSubtitle = itemOnBoardingSubtitle;
    this.itemOnBoardingTitle = itemOnBoardingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemOnBoardingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemOnBoardingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Any attaching is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.task_item_on_boarding_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemOnBoardingInfoBinding bind(@NonNull View rootView) {
    int id;
    // The subtitle is checked before the title, so if both are missing the message names the
    // subtitle ID.
    missingId: {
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

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new TaskItemOnBoardingInfoBinding((LinearLayout) rootView, itemOnBoardingSubtitle,
          itemOnBoardingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
