/*
 * Binds the list_item_edit_calendar_account layout, a LinearLayout root with three TextViews and a
 * Button, to typed fields. Both inflate overloads route to bind, which finds each child by id in a
 * fixed order and builds the binding only after all four are present. The first missing child ends
 * binding with a NullPointerException naming it, so callers never receive a partial binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ListItemEditCalendarAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final TextView accountName;

  /**
   * Unlike the other three children this one is a Button, and bind looks it up with the Button
   * type.
   */
  @NonNull
  public final Button openCalendar;

  @NonNull
  public final TextView syncedCalendarName;

  private ListItemEditCalendarAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountId, @NonNull TextView accountName, @NonNull Button openCalendar,
      @NonNull TextView syncedCalendarName) {
    this.rootView = rootView;
    this.accountId = accountId;
    this.accountName = accountName;
    this.openCalendar = openCalendar;
    this.syncedCalendarName = syncedCalendarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditCalendarAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the row root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditCalendarAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the row root; any attachment is done
    // by hand after inflation.
    View root = inflater.inflate(R.layout.list_item_edit_calendar_account, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditCalendarAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one missing.
    int id;
    // If, for example, account_name is absent, the break happens with id equal to
    // R.id.account_name, and later lookups are never attempted.
    missingId: {
      id = R.id.account_id;
      TextView accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.open_calendar;
      Button openCalendar = ViewBindings.findChildViewById(rootView, id);
      if (openCalendar == null) {
        break missingId;
      }

      id = R.id.synced_calendar_name;
      TextView syncedCalendarName = ViewBindings.findChildViewById(rootView, id);
      if (syncedCalendarName == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root is of another type.
      return new ListItemEditCalendarAccountBinding((LinearLayout) rootView, accountId, accountName,
          openCalendar, syncedCalendarName);
    }
    // Converts the failing int id into a name such as com.norrino.pros:id/synced_calendar_name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
