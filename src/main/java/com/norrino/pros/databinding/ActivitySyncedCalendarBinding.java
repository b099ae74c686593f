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

public final class ActivitySyncedCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView syncedCalendarName;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView openCalendar;

  @NonNull
  public final TextView viewAndManage;

  @NonNull
  public final TextView syncWithADifferentApp;

  @NonNull
  public final TextView needHelp;

  private ActivitySyncedCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView syncedCalendarName, @NonNull TextView accountName, @NonNull TextView accountId, @NonNull TextView edit, @NonNull TextView openCalendar, @NonNull TextView viewAndManage, @NonNull TextView syncWithADifferentApp, @NonNull TextView needHelp) {
    this.rootView = rootView;
    this.syncedCalendarName = syncedCalendarName;
    this.accountName = accountName;
    this.accountId = accountId;
    this.edit = edit;
    this.openCalendar = openCalendar;
    this.viewAndManage = viewAndManage;
    this.syncWithADifferentApp = syncWithADifferentApp;
    this.needHelp = needHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncedCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncedCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_synced_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncedCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.synced_calendar_name;
      TextView syncedCalendarName = ViewBindings.findChildViewById(rootView, id);
      if (syncedCalendarName == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_id;
      TextView accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.open_calendar;
      TextView openCalendar = ViewBindings.findChildViewById(rootView, id);
      if (openCalendar == null) {
        break missingId;
      }

      id = R.id.view_and_manage;
      TextView viewAndManage = ViewBindings.findChildViewById(rootView, id);
      if (viewAndManage == null) {
        break missingId;
      }

      id = R.id.sync_with_a_different_app;
      TextView syncWithADifferentApp = ViewBindings.findChildViewById(rootView, id);
      if (syncWithADifferentApp == null) {
        break missingId;
      }

      id = R.id.need_help;
      TextView needHelp = ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      return new ActivitySyncedCalendarBinding((LinearLayout) rootView, syncedCalendarName, accountName, accountId, edit, openCalendar, viewAndManage, syncWithADifferentApp, needHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
