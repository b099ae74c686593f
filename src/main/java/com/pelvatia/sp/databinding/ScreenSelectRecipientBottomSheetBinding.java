/*
 * Holds typed references to every widget of the select-recipient bottom sheet, so callers reach
 * each one through a field instead of repeated ID lookups. Callers get an instance from inflate,
 * which attaches the layout to a parent they supply and binds against that parent, or from bind on
 * a view tree that already holds the layout. bind resolves thirteen IDs in alphabetical order of
 * their resource names. It builds the instance only when every one is found; otherwise it throws,
 * naming the first ID it could not find. Fields are final and set once, so a binding never changes
 * after creation.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

public final class ScreenSelectRecipientBottomSheetBinding implements ViewBinding {
  /**
   * The view bind was given, not necessarily one created from this layout; after inflate it is the
   * caller's parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bmtCustomerContainer;

  @NonNull
  public final RecyclerView contactsListRv;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final View headerDividerLine;

  @NonNull
  public final LinearLayout noContactsContainer;

  @NonNull
  public final TextView noRecipientsText;

  @NonNull
  public final TextView selectCustomerAddBtn;

  @NonNull
  public final FrameLayout selectRecipientBottomSheet;

  @NonNull
  public final TextView selectRecipientBottomSheetCloseBtn;

  /**
   * A nested binding rather than a plain view: bind wraps the included error view with
   * NetworkErrorBinding.bind, so that view's own children are reached through this object.
   */
  @NonNull
  public final NetworkErrorBinding selectRecipientBottomSheetNetworkErrorLayout;

  @NonNull
  public final TextView selectRecipientDescription;

  @NonNull
  public final TextView selectRecipientHeader;

  @NonNull
  public final ScrollView selectRecipientScrollView;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup succeeded; no field can therefore hold null.
   */
  private ScreenSelectRecipientBottomSheetBinding(@NonNull View rootView,
      @NonNull ConstraintLayout bmtCustomerContainer, @NonNull RecyclerView contactsListRv,
      @NonNull LinearLayout descriptionContainer, @NonNull View headerDividerLine,
      @NonNull LinearLayout noContactsContainer, @NonNull TextView noRecipientsText,
      @NonNull TextView selectCustomerAddBtn, @NonNull FrameLayout selectRecipientBottomSheet,
      @NonNull TextView selectRecipientBottomSheetCloseBtn,
      @NonNull NetworkErrorBinding selectRecipientBottomSheetNetworkErrorLayout,
      @NonNull TextView selectRecipientDescription, @NonNull TextView selectRecipientHeader,
      @NonNull ScrollView selectRecipientScrollView) {
    this.rootView = rootView;
    this.bmtCustomerContainer = bmtCustomerContainer;
    this.contactsListRv = contactsListRv;
    this.descriptionContainer = descriptionContainer;
    this.headerDividerLine = headerDividerLine;
    this.noContactsContainer = noContactsContainer;
    this.noRecipientsText = noRecipientsText;
    this.selectCustomerAddBtn = selectCustomerAddBtn;
    this.selectRecipientBottomSheet = selectRecipientBottomSheet;
    this.selectRecipientBottomSheetCloseBtn = selectRecipientBottomSheetCloseBtn;
    this.selectRecipientBottomSheetNetworkErrorLayout = selectRecipientBottomSheetNetworkErrorLayout;
    this.selectRecipientDescription = selectRecipientDescription;
    this.selectRecipientHeader = selectRecipientHeader;
    this.selectRecipientScrollView = selectRecipientScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever bind received; for an instance made by inflate this is the parent passed
    // in.
    return rootView;
  }

  @NonNull
  public static ScreenSelectRecipientBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is attached to it and then searched from it; a
    // null parent fails here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the new views to parent; the
    // returned view is ignored because bind searches parent itself.
    inflater.inflate(R.layout.screen_select_recipient_bottom_sheet, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenSelectRecipientBottomSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and the error path can name it.
    int id;
    // Every failed check breaks out to the error path below; the block cannot simply run off its
    // end, because it finishes with a return.
    missingId: {
      id = R.id.bmt_customer_container;
      // findChildViewById searches the descendants of rootView, not rootView itself. The target
      // type comes from the variable, so a view of another class under this ID throws
      // ClassCastException at this assignment.
      ConstraintLayout bmtCustomerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bmtCustomerContainer == null) {
        break missingId;
      }

      // Order only affects the error: if this view and a later one are both absent, id stops at
      // R.id.contacts_list_rv and the message names contacts_list_rv.
      id = R.id.contacts_list_rv;
      RecyclerView contactsListRv = ViewBindings.findChildViewById(rootView, id);
      if (contactsListRv == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.header_divider_line;
      View headerDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerDividerLine == null) {
        break missingId;
      }

      id = R.id.no_contacts_container;
      LinearLayout noContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noContactsContainer == null) {
        break missingId;
      }

      id = R.id.no_recipients_text;
      TextView noRecipientsText = ViewBindings.findChildViewById(rootView, id);
      if (noRecipientsText == null) {
        break missingId;
      }

      id = R.id.select_customer_add_btn;
      TextView selectCustomerAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectCustomerAddBtn == null) {
        break missingId;
      }

      id = R.id.select_recipient_bottom_sheet;
      FrameLayout selectRecipientBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (selectRecipientBottomSheet == null) {
        break missingId;
      }

      id = R.id.select_recipient_bottom_sheet_close_btn;
      TextView selectRecipientBottomSheetCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectRecipientBottomSheetCloseBtn == null) {
        break missingId;
      }

      id = R.id.select_recipient_bottom_sheet_network_error_layout;
      // Looked up as a plain View first, so absence is reported through the usual missing-ID path
      // before the nested binding is attempted.
      View selectRecipientBottomSheetNetworkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectRecipientBottomSheetNetworkErrorLayout == null) {
        break missingId;
      }
      // Whatever NetworkErrorBinding.bind throws passes straight out of this method, before the
      // remaining three views are looked up.
      NetworkErrorBinding binding_selectRecipientBottomSheetNetworkErrorLayout = NetworkErrorBinding.bind(selectRecipientBottomSheetNetworkErrorLayout);

      id = R.id.select_recipient_description;
      TextView selectRecipientDescription = ViewBindings.findChildViewById(rootView, id);
      if (selectRecipientDescription == null) {
        break missingId;
      }

      id = R.id.select_recipient_header;
      TextView selectRecipientHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectRecipientHeader == null) {
        break missingId;
      }

      id = R.id.select_recipient_scroll_view;
      ScrollView selectRecipientScrollView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecipientScrollView == null) {
        break missingId;
      }

      return new ScreenSelectRecipientBottomSheetBinding(rootView, bmtCustomerContainer,
          contactsListRv, descriptionContainer, headerDividerLine, noContactsContainer,
          noRecipientsText, selectCustomerAddBtn, selectRecipientBottomSheet,
          selectRecipientBottomSheetCloseBtn, binding_selectRecipientBottomSheetNetworkErrorLayout,
          selectRecipientDescription, selectRecipientHeader, selectRecipientScrollView);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
