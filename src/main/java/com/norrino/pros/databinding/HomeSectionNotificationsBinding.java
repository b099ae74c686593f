/*
 * Binds home_section_notifications, a ConstraintLayout holding a list container, a progress bar
 * and a title, to final fields. Both inflate overloads create the views and pass the root to bind.
 * bind fetches the three children in order and either builds the binding through the private
 * constructor or throws a NullPointerException naming the first missing id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class HomeSectionNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout notificationsList;

  @NonNull
  public final ProgressBar notificationsProgress;

  @NonNull
  public final TextView notificationsTitle;

  private HomeSectionNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout notificationsList, @NonNull ProgressBar notificationsProgress,
      @NonNull TextView notificationsTitle) {
    this.rootView = rootView;
    this.notificationsList = notificationsList;
    this.notificationsProgress = notificationsProgress;
    this.notificationsTitle = notificationsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done by addView below, so attachToParent
    // alone decides it. A null parent is accepted unless attachToParent is true.
    View root = inflater.inflate(R.layout.home_section_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionNotificationsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each break leaves id at the failed lookup. If notifications_progress is absent,
    // notifications_title is never searched and the message names notifications_progress.
    missingId: {
      id = R.id.notifications_list;
      LinearLayout notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.notifications_progress;
      ProgressBar notificationsProgress = ViewBindings.findChildViewById(rootView, id);
      if (notificationsProgress == null) {
        break missingId;
      }

      id = R.id.notifications_title;
      TextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      return new HomeSectionNotificationsBinding((ConstraintLayout) rootView, notificationsList,
          notificationsProgress, notificationsTitle);
    }
    // The thrown message reads "Missing required view with ID: " followed by the
    // package:type/entry name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
