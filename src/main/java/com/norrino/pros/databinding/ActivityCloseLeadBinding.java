/*
 * Binds the close-lead layout, whose root is a ConstraintLayout, to ten typed view fields: two
 * image views, a header, a button, a radio group and five Material radio buttons. inflate creates
 * the view tree from that layout and hands the root to bind, which resolves each view by id. bind
 * stops at the first absent view and throws an exception naming it, so a binding exists only when
 * all ten are present. Nothing here reads or changes the views; callers use the fields after
 * binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.norrino.pros.R;

public final class ActivityCloseLeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeLeadBack;

  @NonNull
  public final MaterialRadioButton closeLeadBudget;

  @NonNull
  public final Button closeLeadButton;

  @NonNull
  public final MaterialRadioButton closeLeadHiredSomeoneElse;

  @NonNull
  public final MaterialRadioButton closeLeadNotAvailable;

  @NonNull
  public final MaterialRadioButton closeLeadNotHiring;

  @NonNull
  public final MaterialRadioButton closeLeadOther;

  /**
   * The five radio buttons are looked up from the root rather than through this group, so bind
   * finds them at any depth under the root.
   */
  @NonNull
  public final RadioGroup closeLeadRadioGroup;

  @NonNull
  public final ImageView closeLeadX;

  @NonNull
  public final TextView closeLeadsHeader;

  /**
   * Several parameters share the MaterialRadioButton type, so passing two of them in swapped order
   * would still compile but wire the wrong buttons; bind's argument order must match this list.
   */
  private ActivityCloseLeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeLeadBack, @NonNull MaterialRadioButton closeLeadBudget,
      @NonNull Button closeLeadButton, @NonNull MaterialRadioButton closeLeadHiredSomeoneElse,
      @NonNull MaterialRadioButton closeLeadNotAvailable,
      @NonNull MaterialRadioButton closeLeadNotHiring, @NonNull MaterialRadioButton closeLeadOther,
      @NonNull RadioGroup closeLeadRadioGroup, @NonNull ImageView closeLeadX,
      @NonNull TextView closeLeadsHeader) {
    this.rootView = rootView;
    this.closeLeadBack = closeLeadBack;
    this.closeLeadBudget = closeLeadBudget;
    this.closeLeadButton = closeLeadButton;
    this.closeLeadHiredSomeoneElse = closeLeadHiredSomeoneElse;
    this.closeLeadNotAvailable = closeLeadNotAvailable;
    this.closeLeadNotHiring = closeLeadNotHiring;
    this.closeLeadOther = closeLeadOther;
    this.closeLeadRadioGroup = closeLeadRadioGroup;
    this.closeLeadX = closeLeadX;
    this.closeLeadsHeader = closeLeadsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params during inflation, so the returned view is always the
    // layout's root, whether or not it is attached below.
    View root = inflater.inflate(R.layout.activity_close_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseLeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Views after the first missing one are never checked. If closeLeadButton and closeLeadX are
    // both absent, the exception names closeLeadButton.
    missingId: {
      id = R.id.closeLeadBack;
      ImageView closeLeadBack = ViewBindings.findChildViewById(rootView, id);
      if (closeLeadBack == null) {
        break missingId;
      }

      id = R.id.closeLeadBudget;
      // The generic result is cast to the local's type at this call, so a view with this id but
      // another class throws ClassCastException here instead of yielding null.
      MaterialRadioButton closeLeadBudget = ViewBindings.findChildViewById(rootView, id);
      if (closeLeadBudget == null) {
        break missingId;
      }

      id = R.id.closeLeadButton;
      Button closeLeadButton = ViewBindings.findChildViewById(rootView, id);
      if (closeLeadButton == null) {
        break missingId;
      }

      id = R.id.closeLeadHiredSomeoneElse;
      MaterialRadioButton closeLeadHiredSomeoneElse = ViewBindings.findChildViewById(rootView, id);
      if (closeLeadHiredSomeoneElse == null) {
        break missingId;
      }

      id = R.id.closeLeadNotAvailable;
      MaterialRadioButton closeLeadNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (closeLeadNotAvailable == null) {
        break missingId;
      }

      id = R.id.closeLeadNotHiring;
      MaterialRadioButton closeLeadNotHiring = ViewBindings.findChildViewById(rootView, id);
      if (closeLeadNotHiring == null) {
        break missingId;
      }

      id = R.id.closeLeadOther;
      MaterialRadioButton closeLeadOther = ViewBindings.findChildViewById(rootView, id);
      if (closeLeadOther == null) {
        break missingId;
      }

      id = R.id.closeLeadRadioGroup;
      RadioGroup closeLeadRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (closeLeadRadioGroup == null) {
        break missingId;
      }

      id = R.id.closeLeadX;
      ImageView closeLeadX = ViewBindings.findChildViewById(rootView, id);
      if (closeLeadX == null) {
        break missingId;
      }

      id = R.id.closeLeadsHeader;
      TextView closeLeadsHeader = ViewBindings.findChildViewById(rootView, id);
      if (closeLeadsHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new ActivityCloseLeadBinding((ConstraintLayout) rootView, closeLeadBack,
          closeLeadBudget, closeLeadButton, closeLeadHiredSomeoneElse, closeLeadNotAvailable,
          closeLeadNotHiring, closeLeadOther, closeLeadRadioGroup, closeLeadX, closeLeadsHeader);
    }
    // id still holds the value set just before the failed lookup, so the name resolved here is
    // that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
