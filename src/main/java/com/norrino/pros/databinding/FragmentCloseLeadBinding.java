/*
 * Gives typed access to the close-lead screen's views. These are two ImageViews, a TextView, a
 * Button, a RadioGroup, five MaterialRadioButtons and a LinearLayout, under a ConstraintLayout
 * root. inflate builds fragment_close_lead without attaching it and hands it to bind. bind looks
 * up all eleven children by id in a fixed order and fails on the first absent one. The private
 * constructor stores them in final fields, and getRoot returns the root.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentCloseLeadBinding implements ViewBinding {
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
   * The binding does not link the group to the five radio buttons. Callers read checked state from
   * these views directly.
   */
  @NonNull
  public final RadioGroup closeLeadRadioGroup;

  @NonNull
  public final ImageView closeLeadX;

  @NonNull
  public final TextView closeLeadsHeader;

  /**
   * Filled from R.id.loading_indicator; the underscored id differs from the camelCase field name.
   */
  @NonNull
  public final LinearLayout loadingIndicator;

  private FragmentCloseLeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeLeadBack,
      @NonNull MaterialRadioButton closeLeadBudget, @NonNull Button closeLeadButton,
      @NonNull MaterialRadioButton closeLeadHiredSomeoneElse,
      @NonNull MaterialRadioButton closeLeadNotAvailable,
      @NonNull MaterialRadioButton closeLeadNotHiring, @NonNull MaterialRadioButton closeLeadOther,
      @NonNull RadioGroup closeLeadRadioGroup, @NonNull ImageView closeLeadX,
      @NonNull TextView closeLeadsHeader, @NonNull LinearLayout loadingIndicator) {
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
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_close_lead, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloseLeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: id is set before each lookup, so on a break it holds the first missing view's
    // id. For example, if closeLeadBack and closeLeadBudget exist but closeLeadButton does not,
    // the message names closeLeadButton and the remaining eight lookups never run.
    missingId: {
      id = R.id.closeLeadBack;
      ImageView closeLeadBack = ViewBindings.findChildViewById(rootView, id);
      if (closeLeadBack == null) {
        break missingId;
      }

      id = R.id.closeLeadBudget;
      // The result is cast on assignment, so a view with this id but another class throws
      // ClassCastException rather than breaking out.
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

      // The underscored resource name must match the layout. A mismatch makes this lookup return
      // null and triggers the missing-view exception.
      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentCloseLeadBinding((ConstraintLayout) rootView, closeLeadBack,
          closeLeadBudget, closeLeadButton, closeLeadHiredSomeoneElse, closeLeadNotAvailable,
          closeLeadNotHiring, closeLeadOther, closeLeadRadioGroup, closeLeadX, closeLeadsHeader,
          loadingIndicator);
    }
    // getResourceName converts the int id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
