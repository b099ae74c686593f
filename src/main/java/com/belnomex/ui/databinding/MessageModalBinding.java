/*
 * Binds the message_modal layout, a ConstraintLayout with a title, a body, an icon, a close button
 * and three of the app's call-to-action buttons. inflate hands the root to bind, which finds all
 * seven children by ID and returns them as final fields, or throws naming the first one missing.
 * Every field is required, so a modal layout without, say, the link button cannot be bound even if
 * that button is never shown.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnomex.ui.R;
import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.belnomex.ui.components.button.TertiaryButton;

public final class MessageModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  /**
   * Typed as ImageView, so any image view with this ID is accepted.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView icon;

  /**
   * The three buttons use the app's own classes, as in AngiCtaGroupBinding, and share its IDs
   * link_cta_button, primary_cta_button and secondary_cta_button.
   */
  @NonNull
  public final TertiaryButton linkCtaButton;

  @NonNull
  public final PrimaryButton primaryCtaButton;

  @NonNull
  public final SecondaryNeutralButton secondaryCtaButton;

  @NonNull
  public final TextView title;

  private MessageModalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body, @NonNull ImageView closeButton, @NonNull ImageView icon, @NonNull TertiaryButton linkCtaButton, @NonNull PrimaryButton primaryCtaButton, @NonNull SecondaryNeutralButton secondaryCtaButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.closeButton = closeButton;
    this.icon = icon;
    this.linkCtaButton = linkCtaButton;
    this.primaryCtaButton = primaryCtaButton;
    this.secondaryCtaButton = secondaryCtaButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageModalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The returned root is the layout's own ConstraintLayout because attachToParent is false here;
    // the flag only triggers the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageModalBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order body, close_button, icon, link_cta_button,
    // primary_cta_button, secondary_cta_button, title. Each sets id first, so the first null
    // breaks out with id pointing at it.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.link_cta_button;
      // A view with this ID but a different class makes the generic lookup throw a
      // ClassCastException at this assignment instead of breaking to the error below.
      TertiaryButton linkCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (linkCtaButton == null) {
        break missingId;
      }

      id = R.id.primary_cta_button;
      PrimaryButton primaryCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryCtaButton == null) {
        break missingId;
      }

      id = R.id.secondary_cta_button;
      SecondaryNeutralButton secondaryCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryCtaButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MessageModalBinding((ConstraintLayout) rootView, body, closeButton, icon, linkCtaButton, primaryCtaButton, secondaryCtaButton, title);
    }
    // For example, a layout that lacks icon passes body and close_button, then breaks with id
    // equal to R.id.icon, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
