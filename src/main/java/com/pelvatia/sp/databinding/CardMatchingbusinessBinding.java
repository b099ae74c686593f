/*
 * Turns an inflated card_matchingbusiness tree into an object with direct references to its three
 * labels. The inflate overloads create the tree and pass its root to bind. bind looks up the
 * business name, address and region labels in that order. It either returns a fully populated
 * binding or throws on the first label it cannot find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for card_matchingbusiness: one field per view with an ID, set once by bind.
 */
public final class CardMatchingbusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessNameLabel;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView regionLabel;

  private CardMatchingbusinessBinding(@NonNull LinearLayout rootView, @NonNull TextView businessNameLabel, @NonNull TextView addressLabel, @NonNull TextView regionLabel) {
    this.rootView = rootView;
    this.businessNameLabel = businessNameLabel;
    this.addressLabel = addressLabel;
    this.regionLabel = regionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMatchingbusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMatchingbusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. A non-null parent still yields layout parameters that suit it, and the
    // flag below decides whether to attach.
    View root = inflater.inflate(R.layout.card_matchingbusiness, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers must pass a parent whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMatchingbusinessBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed. For example, a missing address label
    // reports address_label and never region_label, because the later lookups do not run.
    missingId: {
      id = R.id.business_name_label;
      TextView businessNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (businessNameLabel == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.region_label;
      TextView regionLabel = ViewBindings.findChildViewById(rootView, id);
      if (regionLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new CardMatchingbusinessBinding((LinearLayout) rootView, businessNameLabel, addressLabel, regionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
