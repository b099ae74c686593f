/*
 * Gives typed access to the parts of one FAQ question row: a header container holding a title and
 * an indicator image, and a detail container holding description text and an items container.
 * inflate builds item_angi_pay_faq_question, and bind checks all six views before building the
 * binding. If one is missing, bind throws with the name of the first missing view. The items
 * container is a LinearLayout that callers can fill with child views.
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
 * Binding for item_angi_pay_faq_question: one field per view with an ID, set once by bind.
 */
public final class ItemAngiPayFaqQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so a view of another class under this ID fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout angiPayItemFaqQuestionHeaderContainer;

  @NonNull
  public final TextView angiPayItemFaqQuestionTitle;

  @NonNull
  public final ImageView angiPayItemFaqQuestionIndicator;

  @NonNull
  public final LinearLayout angiPayItemFaqQuestionDetailContainer;

  @NonNull
  public final TextView angiPayItemFaqQuestionDescription;

  /**
   * bind only checks that this container exists, not what it holds.
   */
  @NonNull
  public final LinearLayout angiPayItemFaqQuestionItemsContainer;

  private ItemAngiPayFaqQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout angiPayItemFaqQuestionHeaderContainer, @NonNull TextView angiPayItemFaqQuestionTitle, @NonNull ImageView angiPayItemFaqQuestionIndicator, @NonNull LinearLayout angiPayItemFaqQuestionDetailContainer, @NonNull TextView angiPayItemFaqQuestionDescription, @NonNull LinearLayout angiPayItemFaqQuestionItemsContainer) {
    this.rootView = rootView;
    this.angiPayItemFaqQuestionHeaderContainer = angiPayItemFaqQuestionHeaderContainer;
    this.angiPayItemFaqQuestionTitle = angiPayItemFaqQuestionTitle;
    this.angiPayItemFaqQuestionIndicator = angiPayItemFaqQuestionIndicator;
    this.angiPayItemFaqQuestionDetailContainer = angiPayItemFaqQuestionDetailContainer;
    this.angiPayItemFaqQuestionDescription = angiPayItemFaqQuestionDescription;
    this.angiPayItemFaqQuestionItemsContainer = angiPayItemFaqQuestionItemsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root's own layout_ attributes then have no
   * container to resolve against.
   */
  @NonNull
  public static ItemAngiPayFaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAngiPayFaqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout parameters without adding
    // the view; adding is done only below, and only when asked.
    View root = inflater.inflate(R.layout.item_angi_pay_faq_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAngiPayFaqQuestionBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order, and id is set before each so a break carries the failing
    // ID out of the block.
    missingId: {
      id = R.id.angi_pay_item_faq_question_header_container;
      LinearLayout angiPayItemFaqQuestionHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayItemFaqQuestionHeaderContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_item_faq_question_title;
      TextView angiPayItemFaqQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (angiPayItemFaqQuestionTitle == null) {
        break missingId;
      }

      id = R.id.angi_pay_item_faq_question_indicator;
      ImageView angiPayItemFaqQuestionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (angiPayItemFaqQuestionIndicator == null) {
        break missingId;
      }

      id = R.id.angi_pay_item_faq_question_detail_container;
      LinearLayout angiPayItemFaqQuestionDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayItemFaqQuestionDetailContainer == null) {
        break missingId;
      }

      id = R.id.angi_pay_item_faq_question_description;
      TextView angiPayItemFaqQuestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (angiPayItemFaqQuestionDescription == null) {
        break missingId;
      }

      id = R.id.angi_pay_item_faq_question_items_container;
      LinearLayout angiPayItemFaqQuestionItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (angiPayItemFaqQuestionItemsContainer == null) {
        break missingId;
      }

      // All six views were found; the root is cast to LinearLayout, which must match the root
      // element of the layout.
      return new ItemAngiPayFaqQuestionBinding((LinearLayout) rootView, angiPayItemFaqQuestionHeaderContainer, angiPayItemFaqQuestionTitle, angiPayItemFaqQuestionIndicator, angiPayItemFaqQuestionDetailContainer, angiPayItemFaqQuestionDescription, angiPayItemFaqQuestionItemsContainer);
    }
    // Converts the failing ID to its resource name; the message then reads as the prefix text
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
