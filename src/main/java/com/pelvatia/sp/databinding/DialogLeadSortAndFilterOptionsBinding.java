/*
 * Gives typed access to six views of the lead sort-and-filter dialog, among them a switch and two
 * linear layouts, after the layout is inflated into a caller-supplied parent. inflate attaches the
 * views to that parent and passes the parent to bind, so getRoot returns the parent. bind finds
 * each required ID in order and throws on the first one that is absent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Binding for dialog_lead_sort_and_filter_options: one field per view with an ID, set once by bind.
 */
public final class DialogLeadSortAndFilterOptionsBinding implements ViewBinding {
  /**
   * The view bind was called with; through inflate this is the caller's parent, not a view from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout sortAndFilterOptionsMoreBottomSheet;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final SwitchCompat archiveSwitch;

  @NonNull
  public final LinearLayout leadStatus;

  @NonNull
  public final TextView selectedFiltersText;

  @NonNull
  public final Button applySortAndFilterButton;

  private DialogLeadSortAndFilterOptionsBinding(@NonNull View rootView, @NonNull LinearLayout sortAndFilterOptionsMoreBottomSheet, @NonNull ImageView closeBtn, @NonNull SwitchCompat archiveSwitch, @NonNull LinearLayout leadStatus, @NonNull TextView selectedFiltersText, @NonNull Button applySortAndFilterButton) {
    this.rootView = rootView;
    this.sortAndFilterOptionsMoreBottomSheet = sortAndFilterOptionsMoreBottomSheet;
    this.closeBtn = closeBtn;
    this.archiveSwitch = archiveSwitch;
    this.leadStatus = leadStatus;
    this.selectedFiltersText = selectedFiltersText;
    this.applySortAndFilterButton = applySortAndFilterButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeadSortAndFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the inflated views to parent, so
    // the returned view is ignored and parent is what gets bound.
    inflater.inflate(R.layout.dialog_lead_sort_and_filter_options, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogLeadSortAndFilterOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, sort_and_filter_options_more_bottom_sheet first and
    // apply_sort_and_filter_button last. If archive_switch is absent, id still holds that ID when
    // the break fires, and lead_status onward are skipped.
    missingId: {
      id = R.id.sort_and_filter_options_more_bottom_sheet;
      LinearLayout sortAndFilterOptionsMoreBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFilterOptionsMoreBottomSheet == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.archive_switch;
      SwitchCompat archiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (archiveSwitch == null) {
        break missingId;
      }

      id = R.id.lead_status;
      LinearLayout leadStatus = ViewBindings.findChildViewById(rootView, id);
      if (leadStatus == null) {
        break missingId;
      }

      id = R.id.selected_filters_text;
      TextView selectedFiltersText = ViewBindings.findChildViewById(rootView, id);
      if (selectedFiltersText == null) {
        break missingId;
      }

      id = R.id.apply_sort_and_filter_button;
      Button applySortAndFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applySortAndFilterButton == null) {
        break missingId;
      }

      return new DialogLeadSortAndFilterOptionsBinding(rootView, sortAndFilterOptionsMoreBottomSheet, closeBtn, archiveSwitch, leadStatus, selectedFiltersText, applySortAndFilterButton);
    }
    // Reached only by a break; the resource name of the last ID tried goes into the message, so
    // the exception names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
