/*
 * Binds the bottom_sheet_view layout to nine typed child views plus its LinearLayout root. Either
 * inflate overload builds the tree and passes it to bind. bind looks up each child by id in a
 * fixed order and returns the holder only when all nine are present. Fields are final and set once
 * in the constructor, so a binding made through bind always points at the views of one inflated
 * tree.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BottomSheetViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View backBottomDivider;

  @NonNull
  public final ConstraintLayout backContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView bottomSheetBackTitle;

  @NonNull
  public final RecyclerView bottomSheetItemList;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final View grabber;

  /**
   * Stores the given views as they are, without checks; only bind verifies that each one exists in
   * the layout.
   */
  public BottomSheetViewBinding(@NonNull LinearLayout rootView, @NonNull View backBottomDivider,
      @NonNull ConstraintLayout backContainer, @NonNull ImageView backIcon,
      @NonNull TextView bottomSheetBackTitle, @NonNull RecyclerView bottomSheetItemList,
      @NonNull TextView bottomSheetTitle, @NonNull ImageView close,
      @NonNull FrameLayout contentView, @NonNull View grabber) {
    this.rootView = rootView;
    this.backBottomDivider = backBottomDivider;
    this.backContainer = backContainer;
    this.backIcon = backIcon;
    this.bottomSheetBackTitle = bottomSheetBackTitle;
    this.bottomSheetItemList = bottomSheetItemList;
    this.bottomSheetTitle = bottomSheetTitle;
    this.close = close;
    this.contentView = contentView;
    this.grabber = grabber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params for the
    // root. The explicit addView below attaches it only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and id is reassigned before each one. When several views are
      // missing, only the first of them, starting with backBottomDivider, is named in the
      // exception.
      id = R.id.backBottomDivider;
      View backBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (backBottomDivider == null) {
        break missingId;
      }

      id = R.id.backContainer;
      ConstraintLayout backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.backIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_back_title;
      TextView bottomSheetBackTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBackTitle == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_item_list;
      RecyclerView bottomSheetItemList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetItemList == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_title;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.grabber;
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root cast requires the layout root
      // to be a LinearLayout.
      return new BottomSheetViewBinding((LinearLayout) rootView, backBottomDivider, backContainer,
          backIcon, bottomSheetBackTitle, bottomSheetItemList, bottomSheetTitle, close, contentView,
          grabber);
    }
    // Example: if only grabber is missing, id still holds R.id.grabber here, and the message ends
    // with that resource's name in package:id/grabber form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
