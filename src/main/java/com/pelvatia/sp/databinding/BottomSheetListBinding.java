package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/** Typed handle to the views of bottom_sheet_list (the library's list bottom sheet). */
public final class BottomSheetListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final RecyclerView list;

  private BottomSheetListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bottomSheetTitle, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.bottomSheetTitle = bottomSheetTitle;
    this.list = list;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new BottomSheetListBinding((CoordinatorLayout) rootView, bottomSheetTitle, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
