/*
 * Binds the dialog_switch_business_filter layout: a CoordinatorLayout root holding radio buttons,
 * two RadioGroups, a title, a close TextView, an apply button, a divider and a bottom-sheet
 * FrameLayout. Callers get a binding from inflate, which builds the view tree and delegates to
 * bind, or call bind on a view already inflated. bind resolves all thirteen children by ID before
 * constructing anything, so a binding either has every field filled or is never created.
 */
package com.belnomex.unified.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.unified.R;

public final class DialogSwitchBusinessFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RadioButton angiAdsFilter;

  @NonNull
  public final RadioButton angiLeadsFilter;

  @NonNull
  public final Button applySortAndFilterButton;

  @NonNull
  public final RadioButton businessAToZSort;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RadioButton customerRatingsSort;

  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final RadioButton numberOfReviewsSort;

  /**
   * Declared as FrameLayout, so the view with this ID must be a FrameLayout or subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout sortAndFilterOptionsMoreBottomSheet;

  @NonNull
  public final TextView sortAndFilterTitle;

  @NonNull
  public final RadioGroup sortGroup;

  /**
   * Typed as plain View, so a view of any class with this ID is accepted.
   */
  @NonNull
  public final View topDivider;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private DialogSwitchBusinessFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RadioButton angiAdsFilter, @NonNull RadioButton angiLeadsFilter,
      @NonNull Button applySortAndFilterButton, @NonNull RadioButton businessAToZSort,
      @NonNull TextView closeBtn, @NonNull ConstraintLayout content,
      @NonNull RadioButton customerRatingsSort, @NonNull RadioGroup filterGroup,
      @NonNull RadioButton numberOfReviewsSort,
      @NonNull FrameLayout sortAndFilterOptionsMoreBottomSheet,
      @NonNull TextView sortAndFilterTitle, @NonNull RadioGroup sortGroup, @NonNull View topDivider) {
    this.rootView = rootView;
    this.angiAdsFilter = angiAdsFilter;
    this.angiLeadsFilter = angiLeadsFilter;
    this.applySortAndFilterButton = applySortAndFilterButton;
    this.businessAToZSort = businessAToZSort;
    this.closeBtn = closeBtn;
    this.content = content;
    this.customerRatingsSort = customerRatingsSort;
    this.filterGroup = filterGroup;
    this.numberOfReviewsSort = numberOfReviewsSort;
    this.sortAndFilterOptionsMoreBottomSheet = sortAndFilterOptionsMoreBottomSheet;
    this.sortAndFilterTitle = sortAndFilterTitle;
    this.sortGroup = sortGroup;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchBusinessFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchBusinessFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so the root is added at most
    // once; parent may be null only when that flag is false.
    View root = inflater.inflate(R.layout.dialog_switch_business_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchBusinessFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in field declaration order and stop at the first absent ID; only that one is
    // reported, even if later IDs are absent too. Example: with close_btn and sort_group both
    // absent, the message names close_btn.
    missingId: {
      id = R.id.angi_ads_filter;
      // findChildViewById searches the descendants of rootView and returns null if rootView is not
      // a ViewGroup, which makes this first lookup fail and reports angi_ads_filter.
      RadioButton angiAdsFilter = ViewBindings.findChildViewById(rootView, id);
      if (angiAdsFilter == null) {
        break missingId;
      }

      id = R.id.angi_leads_filter;
      RadioButton angiLeadsFilter = ViewBindings.findChildViewById(rootView, id);
      if (angiLeadsFilter == null) {
        break missingId;
      }

      id = R.id.apply_sort_and_filter_button;
      Button applySortAndFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applySortAndFilterButton == null) {
        break missingId;
      }

      id = R.id.business_a_to_z_sort;
      RadioButton businessAToZSort = ViewBindings.findChildViewById(rootView, id);
      if (businessAToZSort == null) {
        break missingId;
      }

      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      // The result is cast to ConstraintLayout on assignment; a view of a different class with
      // this ID throws ClassCastException rather than breaking out.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.customer_ratings_sort;
      RadioButton customerRatingsSort = ViewBindings.findChildViewById(rootView, id);
      if (customerRatingsSort == null) {
        break missingId;
      }

      id = R.id.filter_group;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.number_of_reviews_sort;
      RadioButton numberOfReviewsSort = ViewBindings.findChildViewById(rootView, id);
      if (numberOfReviewsSort == null) {
        break missingId;
      }

      id = R.id.sort_and_filter_options_more_bottom_sheet;
      FrameLayout sortAndFilterOptionsMoreBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFilterOptionsMoreBottomSheet == null) {
        break missingId;
      }

      id = R.id.sort_and_filter_title;
      TextView sortAndFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFilterTitle == null) {
        break missingId;
      }

      id = R.id.sort_group;
      RadioGroup sortGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortGroup == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the root cast throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new DialogSwitchBusinessFilterBinding((CoordinatorLayout) rootView, angiAdsFilter,
          angiLeadsFilter, applySortAndFilterButton, businessAToZSort, closeBtn, content,
          customerRatingsSort, filterGroup, numberOfReviewsSort, sortAndFilterOptionsMoreBottomSheet,
          sortAndFilterTitle, sortGroup, topDivider);
    }
    // id still holds the failed lookup, and getResourceName turns it into the package:type/entry
    // name that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
