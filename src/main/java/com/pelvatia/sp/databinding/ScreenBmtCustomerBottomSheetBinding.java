/*
 * Holds typed references to the six ID'd views of the customer bottom-sheet layout, so callers do
 * not repeat ID lookups. inflate adds the layout's views directly into a parent the caller
 * supplies, then passes that parent to bind, so the parent itself becomes the root. bind resolves
 * every ID in a fixed order. It either builds the binding with all references set or throws on the
 * first view it cannot find, so no field is null after construction.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for screen_bmt_customer_bottom_sheet.xml.
 */
public final class ScreenBmtCustomerBottomSheetBinding implements ViewBinding {
  /**
   * The view that bind was called with; on the inflate path this is the caller's parent, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button bmtCustomerAddBtn;

  @NonNull
  public final ImageView bmtCustomerBottomSheetCloseBtn;

  @NonNull
  public final TextView bmtCustomerListDescription;

  @NonNull
  public final TextView bmtCustomerListHeader;

  @NonNull
  public final Button bmtCustomerSelectBtn;

  @NonNull
  public final Button bmtLeadSelectBtn;

  private ScreenBmtCustomerBottomSheetBinding(@NonNull View rootView, @NonNull Button bmtCustomerAddBtn, @NonNull ImageView bmtCustomerBottomSheetCloseBtn, @NonNull TextView bmtCustomerListDescription, @NonNull TextView bmtCustomerListHeader, @NonNull Button bmtCustomerSelectBtn, @NonNull Button bmtLeadSelectBtn) {
    this.rootView = rootView;
    this.bmtCustomerAddBtn = bmtCustomerAddBtn;
    this.bmtCustomerBottomSheetCloseBtn = bmtCustomerBottomSheetCloseBtn;
    this.bmtCustomerListDescription = bmtCustomerListDescription;
    this.bmtCustomerListHeader = bmtCustomerListHeader;
    this.bmtCustomerSelectBtn = bmtCustomerSelectBtn;
    this.bmtLeadSelectBtn = bmtLeadSelectBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBmtCustomerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because the two-argument inflate attaches children only to a
    // non-null root; with null, the new views would stay detached and bind would get a null root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views as children of parent; the inflate result is not kept, because bind
    // searches parent instead.
    inflater.inflate(R.layout.screen_bmt_customer_bottom_sheet, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenBmtCustomerBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the first missing view; no
    // later IDs are tried.
    int id;
    missingId: {
      // findChildViewById searches below rootView but never matches rootView itself, so each ID
      // must belong to a descendant.
      id = R.id.bmt_customer_add_btn;
      Button bmtCustomerAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (bmtCustomerAddBtn == null) {
        break missingId;
      }

      id = R.id.bmt_customer_bottom_sheet_close_btn;
      ImageView bmtCustomerBottomSheetCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (bmtCustomerBottomSheetCloseBtn == null) {
        break missingId;
      }

      id = R.id.bmt_customer_list_description;
      TextView bmtCustomerListDescription = ViewBindings.findChildViewById(rootView, id);
      if (bmtCustomerListDescription == null) {
        break missingId;
      }

      id = R.id.bmt_customer_list_header;
      TextView bmtCustomerListHeader = ViewBindings.findChildViewById(rootView, id);
      if (bmtCustomerListHeader == null) {
        break missingId;
      }

      id = R.id.bmt_customer_select_btn;
      Button bmtCustomerSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (bmtCustomerSelectBtn == null) {
        break missingId;
      }

      id = R.id.bmt_lead_select_btn;
      Button bmtLeadSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (bmtLeadSelectBtn == null) {
        break missingId;
      }

      return new ScreenBmtCustomerBottomSheetBinding(rootView, bmtCustomerAddBtn, bmtCustomerBottomSheetCloseBtn, bmtCustomerListDescription, bmtCustomerListHeader, bmtCustomerSelectBtn, bmtLeadSelectBtn);
    }
    // getResourceName turns the int ID into its full resource name so the message is readable;
    // this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
