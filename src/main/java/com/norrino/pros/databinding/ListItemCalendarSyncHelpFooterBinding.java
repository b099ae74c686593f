/*
 * Binds the list_item_calendar_sync_help_footer layout, whose root is a single TextView, and
 * exposes nothing but that root. bind only checks for null and casts, so inflating cannot fail
 * because a child view is missing.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

public final class ListItemCalendarSyncHelpFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Takes the root only, since the layout exposes no child views with ids.
   */
  private ListItemCalendarSyncHelpFooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCalendarSyncHelpFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the TextView detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCalendarSyncHelpFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_calendar_sync_help_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCalendarSyncHelpFooterBinding bind(@NonNull View rootView) {
    // A null root is reported as NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the supplied root is not a TextView.
    return new ListItemCalendarSyncHelpFooterBinding((TextView) rootView);
  }
}
