/*
 * Binds the calendar sync coach mark layout, rooted at a RelativeLayout, to four required
 * children: an arrow image, title and description text, and a close button. inflate inflates the
 * layout, optionally attaches it to parent, and passes the root to bind. bind looks up each child
 * by ID in a fixed order and returns a binding only when all four exist.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class CoachmarkCalendarSyncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarSyncCoachArrow;

  @NonNull
  public final TextView calendarSyncCoachDescription;

  @NonNull
  public final TextView calendarSyncCoachTitle;

  /**
   * Declared as a Button, so the view under close_btn must be a Button or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final Button closeBtn;

  private CoachmarkCalendarSyncBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calendarSyncCoachArrow,
      @NonNull TextView calendarSyncCoachDescription, @NonNull TextView calendarSyncCoachTitle,
      @NonNull Button closeBtn) {
    this.rootView = rootView;
    this.calendarSyncCoachArrow = calendarSyncCoachArrow;
    this.calendarSyncCoachDescription = calendarSyncCoachDescription;
    this.calendarSyncCoachTitle = calendarSyncCoachTitle;
    this.closeBtn = closeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachmarkCalendarSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoachmarkCalendarSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only supplies layout params here; the addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.coachmark_calendar_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoachmarkCalendarSyncBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the ID whose lookup returned null.
    missingId: {
      id = R.id.calendar_sync_coach_arrow;
      ImageView calendarSyncCoachArrow = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncCoachArrow == null) {
        break missingId;
      }

      id = R.id.calendar_sync_coach_description;
      TextView calendarSyncCoachDescription = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncCoachDescription == null) {
        break missingId;
      }

      id = R.id.calendar_sync_coach_title;
      TextView calendarSyncCoachTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncCoachTitle == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // All four children were found, but the RelativeLayout cast on the root can still throw
      // ClassCastException.
      return new CoachmarkCalendarSyncBinding((RelativeLayout) rootView, calendarSyncCoachArrow,
          calendarSyncCoachDescription, calendarSyncCoachTitle, closeBtn);
    }
    // Example: if close_btn is absent, the three earlier lookups succeed, id is R.id.close_btn,
    // and the exception message is the fixed prefix followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
