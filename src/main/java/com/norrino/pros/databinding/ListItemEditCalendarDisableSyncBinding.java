/*
 * Binds the list_item_edit_calendar_disable_sync layout, a LinearLayout root with a plain View and
 * a Button, to typed fields. Both inflate overloads delegate to bind, which finds the two children
 * by id and builds the binding only if both exist. A missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ListItemEditCalendarDisableSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so any view type with the desync_divider id satisfies bind.
   */
  @NonNull
  public final View desyncDivider;

  @NonNull
  public final Button disableSync;

  private ListItemEditCalendarDisableSyncBinding(@NonNull LinearLayout rootView,
      @NonNull View desyncDivider, @NonNull Button disableSync) {
    this.rootView = rootView;
    this.desyncDivider = desyncDivider;
    this.disableSync = disableSync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditCalendarDisableSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditCalendarDisableSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned view is the row root and not the
    // parent.
    View root = inflater.inflate(R.layout.list_item_edit_calendar_disable_sync, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditCalendarDisableSyncBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one missing.
    int id;
    // With only two lookups, the failing id can only be desync_divider or disable_sync, checked in
    // that order.
    missingId: {
      id = R.id.desync_divider;
      View desyncDivider = ViewBindings.findChildViewById(rootView, id);
      if (desyncDivider == null) {
        break missingId;
      }

      id = R.id.disable_sync;
      Button disableSync = ViewBindings.findChildViewById(rootView, id);
      if (disableSync == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ListItemEditCalendarDisableSyncBinding((LinearLayout) rootView, desyncDivider,
          disableSync);
    }
    // For example, a missing button yields Missing required view with ID:
    // com.norrino.pros:id/disable_sync.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
