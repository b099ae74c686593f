/*
 * Gives typed access to the image, title and body of one image item within an FAQ question.
 * inflate creates the item_angi_pay_faq_question_image_item layout, and bind looks for each of the
 * three views under the root. bind returns a binding only when all three are found and otherwise
 * throws with the missing view's resource name.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for item_angi_pay_faq_question_image_item: one field per view with an ID, set once by bind.
 */
public final class ItemAngiPayFaqQuestionImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView angiPayItemFaqQuestionItemImage;

  @NonNull
  public final TextView angiPayItemFaqQuestionItemTitle;

  @NonNull
  public final TextView angiPayItemFaqQuestionItemBody;

  /**
   * Private, so instances exist only after bind has found every view; this is what makes the
   * NonNull fields hold.
   */
  private ItemAngiPayFaqQuestionImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView angiPayItemFaqQuestionItemImage, @NonNull TextView angiPayItemFaqQuestionItemTitle, @NonNull TextView angiPayItemFaqQuestionItemBody) {
    this.rootView = rootView;
    this.angiPayItemFaqQuestionItemImage = angiPayItemFaqQuestionItemImage;
    this.angiPayItemFaqQuestionItemTitle = angiPayItemFaqQuestionItemTitle;
    this.angiPayItemFaqQuestionItemBody = angiPayItemFaqQuestionItemBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAngiPayFaqQuestionImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ItemAngiPayFaqQuestionImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_angi_pay_faq_question_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go image, title, body; the first one that returns null stops the block and is the only
   * one named in the exception.
   */
  @NonNull
  public static ItemAngiPayFaqQuestionImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.angi_pay_item_faq_question_item_image;
      ImageView angiPayItemFaqQuestionItemImage = ViewBindings.findChildViewById(rootView, id);
      if (angiPayItemFaqQuestionItemImage == null) {
        break missingId;
      }

      id = R.id.angi_pay_item_faq_question_item_title;
      TextView angiPayItemFaqQuestionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (angiPayItemFaqQuestionItemTitle == null) {
        break missingId;
      }

      id = R.id.angi_pay_item_faq_question_item_body;
      TextView angiPayItemFaqQuestionItemBody = ViewBindings.findChildViewById(rootView, id);
      if (angiPayItemFaqQuestionItemBody == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the root field type; a different root element fails here
      // rather than at the field.
      return new ItemAngiPayFaqQuestionImageItemBinding((LinearLayout) rootView, angiPayItemFaqQuestionItemImage, angiPayItemFaqQuestionItemTitle, angiPayItemFaqQuestionItemBody);
    }
    // Runs only after a break, with id left on the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
