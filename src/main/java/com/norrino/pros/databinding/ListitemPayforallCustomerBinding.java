/*
 * Wraps a customer card, keeping its CardView root plus an info TextView and an ImageView. inflate
 * creates the card and calls bind. bind requires both children, checking the text before the
 * image, and builds the binding only when both are found. A miss throws a NullPointerException
 * whose message names the first absent id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ListitemPayforallCustomerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView customerInfoText;

  @NonNull
  public final ImageView newCustomerCardImage;

  private ListitemPayforallCustomerBinding(@NonNull CardView rootView,
      @NonNull TextView customerInfoText, @NonNull ImageView newCustomerCardImage) {
    this.rootView = rootView;
    this.customerInfoText = customerInfoText;
    this.newCustomerCardImage = newCustomerCardImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPayforallCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card without a parent. Attaching it is then the caller's job, as is any layout
    // params its container needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPayforallCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches. A parent is used only for layout parameters,
    // and a true attachToParent then adds the card exactly once.
    View root = inflater.inflate(R.layout.listitem_payforall_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPayforallCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text is looked up first, so if both children are missing the error names
      // customer_info_text and never new_customer_card_image.
      id = R.id.customer_info_text;
      TextView customerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoText == null) {
        break missingId;
      }

      id = R.id.new_customer_card_image;
      ImageView newCustomerCardImage = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerCardImage == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The cast to CardView throws
      // ClassCastException if the root is a different type.
      return new ListitemPayforallCustomerBinding((CardView) rootView, customerInfoText,
          newCustomerCardImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
