/*
 * Binds the list_item_calendar_sync layout, a FrameLayout root with an ImageView, a TextView and a
 * nested FrameLayout, to typed fields. inflate builds the views and hands the root to bind, which
 * finds the three children by id and constructs the binding only when every one is present. A
 * missing child raises a NullPointerException naming it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ListItemCalendarSyncBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView calendarSyncLogo;

  @NonNull
  public final TextView calendarSyncName;

  /**
   * A FrameLayout found by id under the root; it is a separate view from rootView, even though
   * both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout disabledLayout;

  private ListItemCalendarSyncBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView calendarSyncLogo, @NonNull TextView calendarSyncName,
      @NonNull FrameLayout disabledLayout) {
    this.rootView = rootView;
    this.calendarSyncLogo = calendarSyncLogo;
    this.calendarSyncName = calendarSyncName;
    this.disabledLayout = disabledLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalendarSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalendarSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root; the parent contributes layout
    // params only.
    View root = inflater.inflate(R.layout.list_item_calendar_sync, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCalendarSyncBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one missing.
    int id;
    // Breaking out of this block leaves id set to the child that could not be found, and the code
    // after the block uses it.
    missingId: {
      id = R.id.calendar_sync_logo;
      ImageView calendarSyncLogo = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncLogo == null) {
        break missingId;
      }

      id = R.id.calendar_sync_name;
      TextView calendarSyncName = ViewBindings.findChildViewById(rootView, id);
      if (calendarSyncName == null) {
        break missingId;
      }

      id = R.id.disabled_layout;
      // This lookup searches below rootView by id, so a FrameLayout child is found here and kept
      // apart from the root.
      FrameLayout disabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (disabledLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
      return new ListItemCalendarSyncBinding((FrameLayout) rootView, calendarSyncLogo,
          calendarSyncName, disabledLayout);
    }
    // For example, a layout lacking disabled_layout produces Missing required view with ID:
    // com.norrino.pros:id/disabled_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
