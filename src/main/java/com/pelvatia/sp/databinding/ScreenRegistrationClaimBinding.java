/*
 * Holds typed references to the eleven views of the registration claim layout, found once by id so
 * callers use fields instead of repeated lookups. inflate adds the layout's views to a
 * caller-supplied parent and then calls bind on that same parent, so the parent becomes the root.
 * bind can also be called directly on a view tree inflated elsewhere. bind checks the ids in a
 * fixed order and either returns a binding with every field filled or throws naming the first id
 * it could not find, so no field is ever left null.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

import java.util.Objects;

public final class ScreenRegistrationClaimBinding implements ViewBinding {
  /**
   * The view bind was called with. For bindings made by inflate this is the parent passed in, not
   * a view created by the inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView businessNameLabel;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView phoneNumberLabel;

  /**
   * A custom progress view type. The lookup only succeeds if the view carrying this id is a
   * MaterialProgressView or a subclass of it.
   */
  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances only come from bind, which passes every argument after it has been
   * checked for null.
   */
  private ScreenRegistrationClaimBinding(@NonNull View rootView, @NonNull TextView addressLabel,
      @NonNull Button backButton, @NonNull TextView businessNameLabel,
      @NonNull ImageView iconImageView, @NonNull TextView phoneNumberLabel,
      @NonNull MaterialProgressView progress, @NonNull TextView regionLabel,
      @NonNull Button submitButton, @NonNull TextView subtitleView, @NonNull TextView titleLabel,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.backButton = backButton;
    this.businessNameLabel = businessNameLabel;
    this.iconImageView = iconImageView;
    this.phoneNumberLabel = phoneNumberLabel;
    this.progress = progress;
    this.regionLabel = regionLabel;
    this.submitButton = submitButton;
    this.subtitleView = subtitleView;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRegistrationClaimBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation
    // happens, because bind needs a view to search.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why bind can then
    // find them as descendants of parent.
    inflater.inflate(R.layout.screen_registration_claim, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenRegistrationClaimBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // The labeled block is the single exit for every failed lookup. Any break skips the return at
    // its end and falls through to the error below.
    missingId: {
      id = R.id.addressLabel;
      // findChildViewById is generic, so its result is cast to TextView on assignment. A view with
      // this id but of an unrelated type raises a ClassCastException here rather than giving null.
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.businessNameLabel;
      TextView businessNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (businessNameLabel == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabel;
      TextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.regionLabel;
      TextView regionLabel = ViewBindings.findChildViewById(rootView, id);
      if (regionLabel == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when none of the eleven lookups broke out of the block.
      return new ScreenRegistrationClaimBinding(rootView, addressLabel, backButton, businessNameLabel,
          iconImageView, phoneNumberLabel, progress, regionLabel, submitButton, subtitleView,
          titleLabel, toolbar);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // exception message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
