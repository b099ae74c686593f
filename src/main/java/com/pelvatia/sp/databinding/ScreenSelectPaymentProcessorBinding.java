/*
 * Holds typed references to the views of the payment processor selection layout. These are a
 * toolbar row with back button, divider and header; a card with image, text and check image; and a
 * group under selectPaymentProcessorBmtAdContainer whose card is an included layout with its own
 * binding. inflate adds the layout's views to the given parent and binds that parent, while bind
 * works on any view tree holding the same ids. bind checks fourteen ids in order and converts the
 * included card into a nested binding once it is found. It constructs the object only after all
 * lookups succeed, and otherwise throws with the name of the first missing id.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

public final class ScreenSelectPaymentProcessorBinding implements ViewBinding {
  /**
   * After inflate this is the parent that was passed in, so getRoot returns the caller's own
   * container rather than a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView selectPaymentAngiPayCard;

  @NonNull
  public final ImageView selectPaymentAngiPayCheckImage;

  @NonNull
  public final ConstraintLayout selectPaymentAngiPayContent;

  @NonNull
  public final ImageView selectPaymentAngiPayImage;

  @NonNull
  public final TextView selectPaymentAngiPayText;

  /**
   * Not a view but the binding of an included layout; its inner views are read through this
   * object.
   */
  @NonNull
  public final CardHomeBusMgmtToolsAdvertiseBinding selectPaymentProcessorBmtAdCard;

  @NonNull
  public final LinearLayout selectPaymentProcessorBmtAdContainer;

  @NonNull
  public final TextView selectPaymentProcessorBmtAdText;

  @NonNull
  public final LinearLayout selectPaymentProcessorContainer;

  @NonNull
  public final ImageView selectPaymentToolbarBackButton;

  /**
   * This field and the toolbar view field below are plain View, so only View methods apply to them
   * without a cast.
   */
  @NonNull
  public final View selectPaymentToolbarDivider;

  @NonNull
  public final View selectPaymentToolbarView;

  @NonNull
  public final TextView selectPaymentToolbarViewHeader;

  /**
   * Private and reached only from bind after every lookup has returned a view, so the non-null
   * annotations on the fields hold for every instance.
   */
  private ScreenSelectPaymentProcessorBinding(@NonNull View rootView,
      @NonNull ConstraintLayout container, @NonNull CardView selectPaymentAngiPayCard,
      @NonNull ImageView selectPaymentAngiPayCheckImage,
      @NonNull ConstraintLayout selectPaymentAngiPayContent,
      @NonNull ImageView selectPaymentAngiPayImage, @NonNull TextView selectPaymentAngiPayText,
      @NonNull CardHomeBusMgmtToolsAdvertiseBinding selectPaymentProcessorBmtAdCard,
      @NonNull LinearLayout selectPaymentProcessorBmtAdContainer,
      @NonNull TextView selectPaymentProcessorBmtAdText,
      @NonNull LinearLayout selectPaymentProcessorContainer,
      @NonNull ImageView selectPaymentToolbarBackButton, @NonNull View selectPaymentToolbarDivider,
      @NonNull View selectPaymentToolbarView, @NonNull TextView selectPaymentToolbarViewHeader) {
    this.rootView = rootView;
    this.container = container;
    this.selectPaymentAngiPayCard = selectPaymentAngiPayCard;
    this.selectPaymentAngiPayCheckImage = selectPaymentAngiPayCheckImage;
    this.selectPaymentAngiPayContent = selectPaymentAngiPayContent;
    this.selectPaymentAngiPayImage = selectPaymentAngiPayImage;
    this.selectPaymentAngiPayText = selectPaymentAngiPayText;
    this.selectPaymentProcessorBmtAdCard = selectPaymentProcessorBmtAdCard;
    this.selectPaymentProcessorBmtAdContainer = selectPaymentProcessorBmtAdContainer;
    this.selectPaymentProcessorBmtAdText = selectPaymentProcessorBmtAdText;
    this.selectPaymentProcessorContainer = selectPaymentProcessorContainer;
    this.selectPaymentToolbarBackButton = selectPaymentToolbarBackButton;
    this.selectPaymentToolbarDivider = selectPaymentToolbarDivider;
    this.selectPaymentToolbarView = selectPaymentToolbarView;
    this.selectPaymentToolbarViewHeader = selectPaymentToolbarViewHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with the two-argument call, which attaches the new views to parent, then binds parent
   * itself. The parent therefore becomes the binding's root.
   */
  @NonNull
  public static ScreenSelectPaymentProcessorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a NullPointerException whose message is "parent", before the
    // inflater is touched.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_select_payment_processor, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenSelectPaymentProcessorBinding bind(@NonNull View rootView) {
    // Assigned before every lookup. When a lookup returns null and the break leaves the labeled
    // block, this still identifies the view that was not found.
    int id;
    missingId: {
      id = R.id.container;
      // The generic lookup result is cast on assignment. A view with this id but of a different
      // class raises ClassCastException here instead of reaching the missing-view error.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.select_payment_angi_pay_card;
      CardView selectPaymentAngiPayCard = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentAngiPayCard == null) {
        break missingId;
      }

      id = R.id.select_payment_angi_pay_check_image;
      ImageView selectPaymentAngiPayCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentAngiPayCheckImage == null) {
        break missingId;
      }

      id = R.id.select_payment_angi_pay_content;
      ConstraintLayout selectPaymentAngiPayContent = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentAngiPayContent == null) {
        break missingId;
      }

      id = R.id.select_payment_angi_pay_image;
      ImageView selectPaymentAngiPayImage = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentAngiPayImage == null) {
        break missingId;
      }

      id = R.id.select_payment_angi_pay_text;
      TextView selectPaymentAngiPayText = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentAngiPayText == null) {
        break missingId;
      }

      id = R.id.select_payment_processor_bmt_ad_card;
      View selectPaymentProcessorBmtAdCard = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentProcessorBmtAdCard == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it is always given the view found
      // under this id and never null.
      CardHomeBusMgmtToolsAdvertiseBinding binding_selectPaymentProcessorBmtAdCard = CardHomeBusMgmtToolsAdvertiseBinding.bind(selectPaymentProcessorBmtAdCard);

      id = R.id.select_payment_processor_bmt_ad_container;
      LinearLayout selectPaymentProcessorBmtAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentProcessorBmtAdContainer == null) {
        break missingId;
      }

      id = R.id.select_payment_processor_bmt_ad_text;
      TextView selectPaymentProcessorBmtAdText = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentProcessorBmtAdText == null) {
        break missingId;
      }

      id = R.id.select_payment_processor_container;
      LinearLayout selectPaymentProcessorContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentProcessorContainer == null) {
        break missingId;
      }

      id = R.id.select_payment_toolbar_back_button;
      ImageView selectPaymentToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.select_payment_toolbar_divider;
      View selectPaymentToolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentToolbarDivider == null) {
        break missingId;
      }

      id = R.id.select_payment_toolbar_view;
      View selectPaymentToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentToolbarView == null) {
        break missingId;
      }

      id = R.id.select_payment_toolbar_view_header;
      TextView selectPaymentToolbarViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentToolbarViewHeader == null) {
        break missingId;
      }

      // Reached only when every one of the fourteen lookups succeeded; argument order must match
      // the constructor's parameter list.
      return new ScreenSelectPaymentProcessorBinding(rootView, container, selectPaymentAngiPayCard, selectPaymentAngiPayCheckImage, selectPaymentAngiPayContent, selectPaymentAngiPayImage, selectPaymentAngiPayText, binding_selectPaymentProcessorBmtAdCard, selectPaymentProcessorBmtAdContainer, selectPaymentProcessorBmtAdText, selectPaymentProcessorContainer, selectPaymentToolbarBackButton, selectPaymentToolbarDivider, selectPaymentToolbarView, selectPaymentToolbarViewHeader);
    }
    // Example: if container is found but select_payment_angi_pay_card is not, id holds that second
    // id. getResourceName expands it to a full name of the form package:id/ followed by the entry
    // name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never see a binding
    // with a missing view, and only the first missing id in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
