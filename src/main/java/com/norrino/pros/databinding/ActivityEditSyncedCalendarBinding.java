/*
 * Binds a layout whose root is itself a RecyclerView, so bind needs no child lookup, and the
 * binding's root and its editSyncedCalendarRecycler field refer to the same view. Both inflate
 * overloads hand the inflated root to bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

import java.util.Objects;

public final class ActivityEditSyncedCalendarBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView editSyncedCalendarRecycler;

  private ActivityEditSyncedCalendarBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView editSyncedCalendarRecycler) {
    this.rootView = rootView;
    this.editSyncedCalendarRecycler = editSyncedCalendarRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSyncedCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSyncedCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_synced_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSyncedCalendarBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before any
    // cast is tried.
    Objects.requireNonNull(rootView, "rootView");

    // The root view itself is the recycler.
    RecyclerView editSyncedCalendarRecycler = (RecyclerView) rootView;

    // Reached only when the cast above succeeded; a root of any other type ends in
    // ClassCastException instead of a binding.
    return new ActivityEditSyncedCalendarBinding((RecyclerView) rootView,
        editSyncedCalendarRecycler);
  }
}
