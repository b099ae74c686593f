/*
 * Holds direct references to the views of the home_section_header layout so callers can reach each
 * one without looking it up by id. Both inflate overloads inflate that layout unattached, add it
 * to the parent themselves when asked, and hand the root to bind. bind finds the nine required
 * children below the root and builds the instance from them. If any is absent it throws a
 * NullPointerException naming that id, so a layout edit that drops or renames one of these views
 * fails on the first bind, not later when the field is used.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance always refers to one fixed set of views.
 */
@Instrumented
public final class HomeSectionHeaderBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to ConstraintLayout,
   * so the layout's top element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountContainer;

  @NonNull
  public final AppCompatImageButton accountIcon;

  @NonNull
  public final TextView businessAddressCityState;

  @NonNull
  public final TextView businessNameText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ImageView spStar;

  @NonNull
  public final ShimmerLayout spStarRatingContainer;

  @NonNull
  public final ImageView spSwitchBusinessButton;

  @NonNull
  public final ConstraintLayout spSwitchBusinessesContainer;

  private HomeSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountContainer,
      @NonNull AppCompatImageButton accountIcon,
      @NonNull TextView businessAddressCityState,
      @NonNull TextView businessNameText, @NonNull TextView ratingText,
      @NonNull ImageView spStar,
      @NonNull ShimmerLayout spStarRatingContainer,
      @NonNull ImageView spSwitchBusinessButton,
      @NonNull ConstraintLayout spSwitchBusinessesContainer) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.accountIcon = accountIcon;
    this.businessAddressCityState = businessAddressCityState;
    this.businessNameText = businessNameText;
    this.ratingText = ratingText;
    this.spStar = spStar;
    this.spStarRatingContainer = spStarRatingContainer;
    this.spSwitchBusinessButton = spSwitchBusinessButton;
    this.spSwitchBusinessesContainer = spSwitchBusinessesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the XML root are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps root as the inflated view itself; LayoutInflater
    // called with true returns the parent instead, which bind could not use as the root.
    View root = inflater.inflate(R.layout.home_section_header, parent, false);
    // The parent may be null only when attachToParent is false; true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception, with
    // id still set to the child that was not found.
    missingId: {
      id = R.id.accountContainer;
      ConstraintLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.accountIcon;
      AppCompatImageButton accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.business_address_city_state;
      TextView businessAddressCityState = ViewBindings.findChildViewById(rootView, id);
      if (businessAddressCityState == null) {
        break missingId;
      }

      id = R.id.business_name_text;
      TextView businessNameText = ViewBindings.findChildViewById(rootView, id);
      if (businessNameText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.spStar;
      ImageView spStar = ViewBindings.findChildViewById(rootView, id);
      if (spStar == null) {
        break missingId;
      }

      id = R.id.spStarRatingContainer;
      ShimmerLayout spStarRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (spStarRatingContainer == null) {
        break missingId;
      }

      id = R.id.spSwitchBusinessButton;
      ImageView spSwitchBusinessButton = ViewBindings.findChildViewById(rootView, id);
      if (spSwitchBusinessButton == null) {
        break missingId;
      }

      id = R.id.spSwitchBusinessesContainer;
      ConstraintLayout spSwitchBusinessesContainer = ViewBindings.findChildViewById(rootView, id);
      if (spSwitchBusinessesContainer == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout this cast fails with ClassCastException rather than
      // the missing-view message.
      return new HomeSectionHeaderBinding((ConstraintLayout) rootView, accountContainer,
          accountIcon, businessAddressCityState, businessNameText, ratingText, spStar,
          spStarRatingContainer, spSwitchBusinessButton, spSwitchBusinessesContainer);
    }
    // The name is looked up only on this failure path, so a successful bind does no resource-name
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name in package:type/entry form, e.g.
    // com.norrino.pros:id/accountIcon when that child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
