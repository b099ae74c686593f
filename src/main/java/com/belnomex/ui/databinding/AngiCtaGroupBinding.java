/*
 * Binds the angi_cta_group layout. inflate builds the view tree and passes its root to bind, which
 * looks up the container, the divider and three of the app's button views by ID and wraps them, or
 * throws naming the first ID it could not find. The fields are final and set once in the private
 * constructor, so callers get a binding only through inflate or bind.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnomex.ui.R;
import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.belnomex.ui.components.button.TertiaryButton;

public final class AngiCtaGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ctaContainer;

  @NonNull
  public final View divider;

  /**
   * Typed as the app's own button classes, so the layout must use those classes for these IDs.
   */
  @NonNull
  public final TertiaryButton linkCtaButton;

  @NonNull
  public final PrimaryButton primaryCtaButton;

  @NonNull
  public final SecondaryNeutralButton secondaryCtaButton;

  private AngiCtaGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ctaContainer, @NonNull View divider, @NonNull TertiaryButton linkCtaButton, @NonNull PrimaryButton primaryCtaButton, @NonNull SecondaryNeutralButton secondaryCtaButton) {
    this.rootView = rootView;
    this.ctaContainer = ctaContainer;
    this.divider = divider;
    this.linkCtaButton = linkCtaButton;
    this.primaryCtaButton = primaryCtaButton;
    this.secondaryCtaButton = secondaryCtaButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AngiCtaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AngiCtaGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached during inflation; attachToParent only decides the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.angi_cta_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AngiCtaGroupBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the failing ID. Lookups run in the order cta_container, divider, link_cta_button,
    // primary_cta_button, secondary_cta_button.
    missingId: {
      id = R.id.cta_container;
      LinearLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.link_cta_button;
      // findChildViewById is generic, so a view with this ID but a different class fails with a
      // ClassCastException here rather than returning null.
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

      return new AngiCtaGroupBinding((LinearLayout) rootView, ctaContainer, divider, linkCtaButton, primaryCtaButton, secondaryCtaButton);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
