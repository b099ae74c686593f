/*
 * Binds a filter list cell layout to seven required child views under a RelativeLayout root. These
 * are header, name and extra text views, an info container, a selected-state check image and two
 * dividers. The inflate overloads create the views and route them through bind, the only path to
 * the private constructor. bind searches the root for each id in turn and throws on the first
 * absent view, so every binding it returns has all seven fields non-null. Fields are final and set
 * once, and getRoot returns the root for callers to place or show.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class FilterCellLayoutBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the root to this type when building the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * filterDivider and filterFullbleedDivider are plain Views, so any view class with the matching
   * id is accepted.
   */
  @NonNull
  public final View filterDivider;

  @NonNull
  public final TextView filterExtraTv;

  @NonNull
  public final View filterFullbleedDivider;

  @NonNull
  public final TextView filterHeaderTv;

  /**
   * Typed LinearLayout, so a view with this id of another class would fail the assignment in bind.
   */
  @NonNull
  public final LinearLayout filterInfoLayout;

  @NonNull
  public final TextView filterNameTv;

  @NonNull
  public final ImageView selectedFilterCheck;

  private FilterCellLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View filterDivider, @NonNull TextView filterExtraTv,
      @NonNull View filterFullbleedDivider, @NonNull TextView filterHeaderTv,
      @NonNull LinearLayout filterInfoLayout, @NonNull TextView filterNameTv,
      @NonNull ImageView selectedFilterCheck) {
    this.rootView = rootView;
    this.filterDivider = filterDivider;
    this.filterExtraTv = filterExtraTv;
    this.filterFullbleedDivider = filterFullbleedDivider;
    this.filterHeaderTv = filterHeaderTv;
    this.filterInfoLayout = filterInfoLayout;
    this.filterNameTv = filterNameTv;
    this.selectedFilterCheck = selectedFilterCheck;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is attached below through
    // addView, which requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.filter_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCellLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order. For example, if filter_header_tv and selected_filter_check
    // are both absent, the loop stops at filter_header_tv, which becomes the only id named in the
    // exception.
    missingId: {
      id = R.id.filter_divider;
      View filterDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.filter_extra_tv;
      TextView filterExtraTv = ViewBindings.findChildViewById(rootView, id);
      if (filterExtraTv == null) {
        break missingId;
      }

      id = R.id.filter_fullbleed_divider;
      View filterFullbleedDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterFullbleedDivider == null) {
        break missingId;
      }

      id = R.id.filter_header_tv;
      TextView filterHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (filterHeaderTv == null) {
        break missingId;
      }

      id = R.id.filter_info_layout;
      LinearLayout filterInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterInfoLayout == null) {
        break missingId;
      }

      id = R.id.filter_name_tv;
      TextView filterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (filterNameTv == null) {
        break missingId;
      }

      id = R.id.selected_filter_check;
      ImageView selectedFilterCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterCheck == null) {
        break missingId;
      }

      return new FilterCellLayoutBinding((RelativeLayout) rootView, filterDivider, filterExtraTv,
          filterFullbleedDivider, filterHeaderTv, filterInfoLayout, filterNameTv,
          selectedFilterCheck);
    }
    // id still holds the failing lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
