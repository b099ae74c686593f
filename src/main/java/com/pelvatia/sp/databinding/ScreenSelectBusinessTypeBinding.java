/*
 * Binds the views of the business type selection layout into typed final fields. The layout has
 * two choices, each with a container, a label and a check image. inflate attaches the layout's
 * views to the given parent and hands that parent to bind; bind can also be called directly on any
 * view tree that holds the same ids. bind resolves all twelve ids one after another and constructs
 * the binding only if every lookup succeeds; otherwise it throws after naming the first id it
 * could not find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

public final class ScreenSelectBusinessTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot. When the binding comes from inflate this is the parent view, so the
   * binding does not hold a separate top-level view of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bmtCustomerContainer;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View headerDividerLine;

  @NonNull
  public final FrameLayout selectBusinessTypeBottomSheet;

  /**
   * Declared as a TextView, as are the other button-named fields below. Any click handling is
   * attached through ordinary View methods.
   */
  @NonNull
  public final TextView selectBusinessTypeBottomSheetCloseBtn;

  @NonNull
  public final TextView selectBusinessTypeHeader;

  @NonNull
  public final TextView selectBusinessTypeLlcCorporationButton;

  @NonNull
  public final ConstraintLayout selectBusinessTypeLlcCorporationButtonContainer;

  @NonNull
  public final ImageView selectBusinessTypeLlcCorporationCheck;

  @NonNull
  public final ScrollView selectBusinessTypeScrollView;

  @NonNull
  public final TextView selectBusinessTypeSoleProprietorButton;

  @NonNull
  public final ConstraintLayout selectBusinessTypeSoleProprietorButtonContainer;

  @NonNull
  public final ImageView selectBusinessTypeSoleProprietorCheck;

  /**
   * Only bind calls this private constructor, and only after every argument has passed its null
   * check, which is why all fields can be marked non-null.
   */
  private ScreenSelectBusinessTypeBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bmtCustomerContainer, @NonNull View headerDividerLine,
      @NonNull FrameLayout selectBusinessTypeBottomSheet,
      @NonNull TextView selectBusinessTypeBottomSheetCloseBtn,
      @NonNull TextView selectBusinessTypeHeader,
      @NonNull TextView selectBusinessTypeLlcCorporationButton,
      @NonNull ConstraintLayout selectBusinessTypeLlcCorporationButtonContainer,
      @NonNull ImageView selectBusinessTypeLlcCorporationCheck,
      @NonNull ScrollView selectBusinessTypeScrollView,
      @NonNull TextView selectBusinessTypeSoleProprietorButton,
      @NonNull ConstraintLayout selectBusinessTypeSoleProprietorButtonContainer,
      @NonNull ImageView selectBusinessTypeSoleProprietorCheck) {
    this.rootView = rootView;
    this.bmtCustomerContainer = bmtCustomerContainer;
    this.headerDividerLine = headerDividerLine;
    this.selectBusinessTypeBottomSheet = selectBusinessTypeBottomSheet;
    this.selectBusinessTypeBottomSheetCloseBtn = selectBusinessTypeBottomSheetCloseBtn;
    this.selectBusinessTypeHeader = selectBusinessTypeHeader;
    this.selectBusinessTypeLlcCorporationButton = selectBusinessTypeLlcCorporationButton;
    this.selectBusinessTypeLlcCorporationButtonContainer = selectBusinessTypeLlcCorporationButtonContainer;
    this.selectBusinessTypeLlcCorporationCheck = selectBusinessTypeLlcCorporationCheck;
    this.selectBusinessTypeScrollView = selectBusinessTypeScrollView;
    this.selectBusinessTypeSoleProprietorButton = selectBusinessTypeSoleProprietorButton;
    this.selectBusinessTypeSoleProprietorButtonContainer = selectBusinessTypeSoleProprietorButtonContainer;
    this.selectBusinessTypeSoleProprietorCheck = selectBusinessTypeSoleProprietorCheck;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the two-argument inflate, which attaches the inflated views to parent, and then binds
   * parent rather than a returned child. Callers must therefore pass the container the views
   * should live in.
   */
  @NonNull
  public static ScreenSelectBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException carrying the message "parent" before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_select_business_type, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenSelectBusinessTypeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that when a break leaves the labeled block it still holds the
    // id that came back null.
    int id;
    missingId: {
      id = R.id.bmt_customer_container;
      // findChildViewById looks among the views under rootView, and the assignment casts the
      // result. A view with this id but of another class fails with ClassCastException instead of
      // the missing-view error.
      ConstraintLayout bmtCustomerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bmtCustomerContainer == null) {
        break missingId;
      }

      id = R.id.header_divider_line;
      View headerDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerDividerLine == null) {
        break missingId;
      }

      id = R.id.select_business_type_bottom_sheet;
      FrameLayout selectBusinessTypeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (selectBusinessTypeBottomSheet == null) {
        break missingId;
      }

      id = R.id.select_business_type_bottom_sheet_close_btn;
      TextView selectBusinessTypeBottomSheetCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBusinessTypeBottomSheetCloseBtn == null) {
        break missingId;
      }

      id = R.id.select_business_type_header;
      TextView selectBusinessTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectBusinessTypeHeader == null) {
        break missingId;
      }

      id = R.id.select_business_type_llc_corporation_button;
      TextView selectBusinessTypeLlcCorporationButton = ViewBindings.findChildViewById(rootView, id);
      if (selectBusinessTypeLlcCorporationButton == null) {
        break missingId;
      }

      id = R.id.select_business_type_llc_corporation_button_container;
      ConstraintLayout selectBusinessTypeLlcCorporationButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectBusinessTypeLlcCorporationButtonContainer == null) {
        break missingId;
      }

      id = R.id.select_business_type_llc_corporation_check;
      ImageView selectBusinessTypeLlcCorporationCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectBusinessTypeLlcCorporationCheck == null) {
        break missingId;
      }

      id = R.id.select_business_type_scroll_view;
      ScrollView selectBusinessTypeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (selectBusinessTypeScrollView == null) {
        break missingId;
      }

      id = R.id.select_business_type_sole_proprietor_button;
      TextView selectBusinessTypeSoleProprietorButton = ViewBindings.findChildViewById(rootView, id);
      if (selectBusinessTypeSoleProprietorButton == null) {
        break missingId;
      }

      id = R.id.select_business_type_sole_proprietor_button_container;
      ConstraintLayout selectBusinessTypeSoleProprietorButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectBusinessTypeSoleProprietorButtonContainer == null) {
        break missingId;
      }

      id = R.id.select_business_type_sole_proprietor_check;
      ImageView selectBusinessTypeSoleProprietorCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectBusinessTypeSoleProprietorCheck == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views, so every constructor argument is
      // non-null.
      return new ScreenSelectBusinessTypeBinding(rootView, bmtCustomerContainer, headerDividerLine, selectBusinessTypeBottomSheet, selectBusinessTypeBottomSheetCloseBtn, selectBusinessTypeHeader, selectBusinessTypeLlcCorporationButton, selectBusinessTypeLlcCorporationButtonContainer, selectBusinessTypeLlcCorporationCheck, selectBusinessTypeScrollView, selectBusinessTypeSoleProprietorButton, selectBusinessTypeSoleProprietorButtonContainer, selectBusinessTypeSoleProprietorCheck);
    }
    // Example: if the first eleven views are present and
    // select_business_type_sole_proprietor_check is absent, id holds that last id. The message
    // then ends with its full resource name, in the form
    // package:id/select_business_type_sole_proprietor_check.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order above decides which id is named when several are missing; only the first
    // one hit is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
