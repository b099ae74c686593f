/*
 * Binds the customer review row layout: inflate builds the view tree and hands its root to bind,
 * which looks up five required child views by id and keeps them in public fields next to the
 * ConstraintLayout root. Lookups run in a fixed order, and the first one that returns null aborts
 * bind with an exception naming that id. A binding object therefore exists only when every field
 * is filled.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * A view binding class for the customer review item layout
 */
public final class CustomerReviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout buttons;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button requestReviewButton;

  @NonNull
  public final LinearLayout requestSentLayout;

  private CustomerReviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttons, @NonNull TextView description, @NonNull TextView name,
      @NonNull Button requestReviewButton, @NonNull LinearLayout requestSentLayout) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.description = description;
    this.name = name;
    this.requestReviewButton = requestReviewButton;
    this.requestSentLayout = requestSentLayout;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent generate layout params without adding the view;
    // adding is done below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.customer_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerReviewItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found;
    // for example, if buttons and description resolve but name does not, the message below names
    // R.id.name and the two later ids are never tried.
    missingId: {
      id = R.id.buttons;
      FrameLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.requestReviewButton;
      Button requestReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (requestReviewButton == null) {
        break missingId;
      }

      id = R.id.requestSentLayout;
      LinearLayout requestSentLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestSentLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CustomerReviewItemBinding((ConstraintLayout) rootView, buttons, description, name,
          requestReviewButton, requestSentLayout);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
