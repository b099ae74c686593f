/*
 * Binds the credit-request placeholder layout, whose root is a ShimmerLayout, to one typed field
 * per child: a PrimaryButton, ten TextViews and a Space. Both inflate overloads funnel into bind.
 * bind looks each child up by ID in a fixed order and constructs the binding only when all twelve
 * are found. The first absent ID stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class CreditRequestShimmerViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ShimmerLayout rootView;

  @androidx.annotation.NonNull
  public final PrimaryButton continueButton;

  @androidx.annotation.NonNull
  public final TextView view1;

  @androidx.annotation.NonNull
  public final TextView view10;

  /**
   * Unlike the other numbered fields, view11 is a Space, so it only takes up room in the layout
   * and has no text to set.
   */
  @androidx.annotation.NonNull
  public final Space view11;

  @androidx.annotation.NonNull
  public final TextView view2;

  @androidx.annotation.NonNull
  public final TextView view3;

  @androidx.annotation.NonNull
  public final TextView view4;

  @androidx.annotation.NonNull
  public final TextView view5;

  @androidx.annotation.NonNull
  public final TextView view6;

  @androidx.annotation.NonNull
  public final TextView view7;

  @androidx.annotation.NonNull
  public final TextView view8;

  @androidx.annotation.NonNull
  public final TextView view9;

  private CreditRequestShimmerViewBinding(@androidx.annotation.NonNull ShimmerLayout rootView,
      @androidx.annotation.NonNull PrimaryButton continueButton, @androidx.annotation.NonNull TextView view1,
      @androidx.annotation.NonNull TextView view10, @androidx.annotation.NonNull Space view11,
      @androidx.annotation.NonNull TextView view2, @androidx.annotation.NonNull TextView view3,
      @androidx.annotation.NonNull TextView view4, @androidx.annotation.NonNull TextView view5,
      @androidx.annotation.NonNull TextView view6, @androidx.annotation.NonNull TextView view7,
      @androidx.annotation.NonNull TextView view8, @androidx.annotation.NonNull TextView view9) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @androidx.annotation.NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CreditRequestShimmerViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the placeholder root is created detached and must be
    // added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CreditRequestShimmerViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards means the binding always
    // wraps the inflated ShimmerLayout, never parent; parent still supplies layout params. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.credit_request_shimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CreditRequestShimmerViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    // id is assigned before every lookup, so when a break jumps out it still names the view that
    // failed, and Java sees it as definitely assigned at the throw. A new lookup must set id
    // first, or the error will name the previous view.
    missingId: {
      id = R.id.continue_button;
      PrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.view_1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Lookups run in source order, not numeric order: view_10 and view_11 are checked before
      // view_2, so if view_10 and view_3 were both missing the exception would name view_10.
      id = R.id.view_10;
      TextView view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view_11;
      // The declared Space type fixes what the generic lookup returns; a view with this ID of
      // another class fails with ClassCastException rather than reaching the null check.
      Space view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view_2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      TextView view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      TextView view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      TextView view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_7;
      TextView view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_8;
      TextView view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view_9;
      TextView view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reaching here means all twelve lookups succeeded; the cast additionally requires the
      // layout root to be a ShimmerLayout.
      return new CreditRequestShimmerViewBinding((ShimmerLayout) rootView, continueButton, view1,
          view10, view11, view2, view3, view4, view5, view6, view7, view8, view9);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; only
    // the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
