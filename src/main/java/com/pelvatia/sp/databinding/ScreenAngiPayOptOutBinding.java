/*
 * Binds the opt-out layout, whose root is a ConstraintLayout, to one back image and two buttons,
 * so screen code holds typed references instead of repeating lookups. Inflation in either overload
 * ends in bind, which checks the three IDs in field order. It stops at the first one missing by
 * throwing a NullPointerException with that ID's resource name. Only when all three are found is
 * the root cast and the private constructor called.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class ScreenAngiPayOptOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView angiPayOptOutToolbarBackButton;

  @NonNull
  public final Button angiPayOptOutContactUsButton;

  @NonNull
  public final Button angiPayOptOutOptOutButton;

  private ScreenAngiPayOptOutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView angiPayOptOutToolbarBackButton, @NonNull Button angiPayOptOutContactUsButton, @NonNull Button angiPayOptOutOptOutButton) {
    this.rootView = rootView;
    this.angiPayOptOutToolbarBackButton = angiPayOptOutToolbarBackButton;
    this.angiPayOptOutContactUsButton = angiPayOptOutContactUsButton;
    this.angiPayOptOutOptOutButton = angiPayOptOutOptOutButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAngiPayOptOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAngiPayOptOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so the
    // value returned is always the layout root.
    View root = inflater.inflate(R.layout.screen_angi_pay_opt_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAngiPayOptOutBinding bind(@NonNull View rootView) {
    int id;
    // id carries the current lookup's ID out of the block; a break leaves it on the view that was
    // not found.
    missingId: {
      id = R.id.angi_pay_opt_out_toolbar_back_button;
      ImageView angiPayOptOutToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPayOptOutToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.angi_pay_opt_out_contact_us_button;
      Button angiPayOptOutContactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPayOptOutContactUsButton == null) {
        break missingId;
      }

      // Third and last lookup: if only this button is absent, the message ends with
      // id/angi_pay_opt_out_opt_out_button.
      id = R.id.angi_pay_opt_out_opt_out_button;
      Button angiPayOptOutOptOutButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPayOptOutOptOutButton == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after all
      // lookups have passed.
      return new ScreenAngiPayOptOutBinding((ConstraintLayout) rootView, angiPayOptOutToolbarBackButton, angiPayOptOutContactUsButton, angiPayOptOutOptOutButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
