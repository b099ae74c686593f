/*
 * Wraps the card_license layout: a CardView root holding a delete button, a ConstraintLayout
 * container and three text views. inflate builds the tree and passes its root to bind, which
 * resolves the five children in a fixed order. bind constructs the binding only when every lookup
 * succeeds. The first missing child aborts bind with a NullPointerException naming its ID, so
 * callers never receive a partly bound card.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class CardLicenseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button licenseDeleteButton;

  @NonNull
  public final TextView licenseCategoryDescription;

  @NonNull
  public final TextView licenseStatusDescription;

  @NonNull
  public final ConstraintLayout licenseCardContainer;

  @NonNull
  public final TextView licenseCategoryHeader;

  private CardLicenseBinding(@NonNull CardView rootView, @NonNull Button licenseDeleteButton, @NonNull TextView licenseCategoryDescription, @NonNull TextView licenseStatusDescription, @NonNull ConstraintLayout licenseCardContainer, @NonNull TextView licenseCategoryHeader) {
    this.rootView = rootView;
    this.licenseDeleteButton = licenseDeleteButton;
    this.licenseCategoryDescription = licenseCategoryDescription;
    this.licenseStatusDescription = licenseStatusDescription;
    this.licenseCardContainer = licenseCardContainer;
    this.licenseCategoryHeader = licenseCategoryHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params. attachToRoot is false, so the
    // addView below is the single place attaching happens, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.card_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLicenseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: delete button, category description, status description,
    // container, header. This order decides which ID an error reports when several views are
    // missing.
    missingId: {
      id = R.id.license_delete_button;
      Button licenseDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (licenseDeleteButton == null) {
        break missingId;
      }

      id = R.id.license_category_description;
      TextView licenseCategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (licenseCategoryDescription == null) {
        break missingId;
      }

      id = R.id.license_status_description;
      TextView licenseStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (licenseStatusDescription == null) {
        break missingId;
      }

      // Searches reach nested views, so the three text views are found whether or not they sit
      // inside this container.
      id = R.id.license_card_container;
      ConstraintLayout licenseCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (licenseCardContainer == null) {
        break missingId;
      }

      id = R.id.license_category_header;
      TextView licenseCategoryHeader = ViewBindings.findChildViewById(rootView, id);
      if (licenseCategoryHeader == null) {
        break missingId;
      }

      return new CardLicenseBinding((CardView) rootView, licenseDeleteButton, licenseCategoryDescription, licenseStatusDescription, licenseCardContainer, licenseCategoryHeader);
    }
    // Example: if the delete button and both descriptions are found but license_card_container is
    // not, id is R.id.license_card_container and the header lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
