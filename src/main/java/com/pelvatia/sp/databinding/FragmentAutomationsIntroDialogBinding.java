/*
 * Binds the automations intro dialog layout, rooted at a ConstraintLayout, to typed fields for its
 * card, close button, header image and text, sub text and try-it-now button. inflate creates that
 * root, adds it to the parent only on request, and binds it. bind requires all six views and
 * throws naming the first one it cannot find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentAutomationsIntroDialogBinding implements ViewBinding {
  /**
   * The inflated layout root, stored with its concrete type through the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subText;

  @NonNull
  public final Button tryItNowButton;

  private FragmentAutomationsIntroDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView closeButton,
      @NonNull ImageView headerImage, @NonNull TextView headerText, @NonNull TextView subText,
      @NonNull Button tryItNowButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.headerImage = headerImage;
    this.headerText = headerText;
    this.subText = subText;
    this.tryItNowButton = tryItNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomationsIntroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomationsIntroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even with a parent; the root is added manually below only when
    // attachToParent is true, which then also needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_automations_intro_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomationsIntroDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that was missing.
    // card_view is checked first and try_it_now_button last.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.try_it_now_button;
      Button tryItNowButton = ViewBindings.findChildViewById(rootView, id);
      if (tryItNowButton == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point; casting rootView fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentAutomationsIntroDialogBinding((ConstraintLayout) rootView, cardView,
          closeButton, headerImage, headerText, subText, tryItNowButton);
    }
    // Only reached on a break; the message carries the missing id's resource name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
