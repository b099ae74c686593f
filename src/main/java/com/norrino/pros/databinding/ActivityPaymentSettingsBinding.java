/*
 * Turns the payment settings layout into one object that holds its nine child views and its
 * ScrollView root. Callers either inflate the layout with inflate, which always ends in bind, or
 * pass a root they inflated themselves straight to bind. bind looks up each child by ID in a fixed
 * order. It builds the object only when every child is found; otherwise it throws, naming the
 * first ID that was absent. The fields never change once the object is built.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityPaymentSettingsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to ScrollView, so a root of any other
   * class fails there with ClassCastException before this field is ever set.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button paymentSettingsDisable;

  @NonNull
  public final ConstraintLayout paymentSettingsEmpty;

  @NonNull
  public final Button paymentSettingsEmptyAdd;

  @NonNull
  public final ImageView paymentSettingsEmptyImg;

  @NonNull
  public final TextView paymentSettingsEmptyText1;

  @NonNull
  public final Button paymentSettingsEnable;

  @NonNull
  public final Button paymentSettingsMethodEdit;

  @NonNull
  public final TextView paymentSettingsMethodLabel;

  @NonNull
  public final LinearLayout paymentSettingsMethods;

  /**
   * Private, so bind is the only way to build one; it stores the references as given, relying on
   * bind having already rejected every null.
   */
  private ActivityPaymentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull Button paymentSettingsDisable, @NonNull ConstraintLayout paymentSettingsEmpty,
      @NonNull Button paymentSettingsEmptyAdd, @NonNull ImageView paymentSettingsEmptyImg,
      @NonNull TextView paymentSettingsEmptyText1, @NonNull Button paymentSettingsEnable,
      @NonNull Button paymentSettingsMethodEdit, @NonNull TextView paymentSettingsMethodLabel,
      @NonNull LinearLayout paymentSettingsMethods) {
    this.rootView = rootView;
    this.paymentSettingsDisable = paymentSettingsDisable;
    this.paymentSettingsEmpty = paymentSettingsEmpty;
    this.paymentSettingsEmptyAdd = paymentSettingsEmptyAdd;
    this.paymentSettingsEmptyImg = paymentSettingsEmptyImg;
    this.paymentSettingsEmptyText1 = paymentSettingsEmptyText1;
    this.paymentSettingsEnable = paymentSettingsEnable;
    this.paymentSettingsMethodEdit = paymentSettingsMethodEdit;
    this.paymentSettingsMethodLabel = paymentSettingsMethodLabel;
    this.paymentSettingsMethods = paymentSettingsMethods;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true: with true, LayoutInflater
    // returns the parent rather than the layout root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_payment_settings, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException,
      // so callers asking to attach must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The block never completes normally: it either returns the binding or breaks, so the code
    // after it runs only when a view is missing.
    missingId: {
      id = R.id.paymentSettingsDisable;
      // findChildViewById searches below rootView, and its generic result is cast to Button at
      // this assignment, so a view with this ID but another class throws ClassCastException
      // instead of breaking out.
      Button paymentSettingsDisable = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsDisable == null) {
        break missingId;
      }

      id = R.id.paymentSettingsEmpty;
      ConstraintLayout paymentSettingsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsEmpty == null) {
        break missingId;
      }

      id = R.id.paymentSettingsEmptyAdd;
      Button paymentSettingsEmptyAdd = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsEmptyAdd == null) {
        break missingId;
      }

      id = R.id.paymentSettingsEmptyImg;
      ImageView paymentSettingsEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsEmptyImg == null) {
        break missingId;
      }

      id = R.id.paymentSettingsEmptyText1;
      TextView paymentSettingsEmptyText1 = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsEmptyText1 == null) {
        break missingId;
      }

      id = R.id.paymentSettingsEnable;
      Button paymentSettingsEnable = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsEnable == null) {
        break missingId;
      }

      id = R.id.paymentSettingsMethodEdit;
      Button paymentSettingsMethodEdit = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsMethodEdit == null) {
        break missingId;
      }

      id = R.id.paymentSettingsMethodLabel;
      TextView paymentSettingsMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsMethodLabel == null) {
        break missingId;
      }

      id = R.id.paymentSettingsMethods;
      LinearLayout paymentSettingsMethods = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsMethods == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every @NonNull field receives a real
      // view.
      return new ActivityPaymentSettingsBinding((ScrollView) rootView, paymentSettingsDisable,
          paymentSettingsEmpty, paymentSettingsEmptyAdd, paymentSettingsEmptyImg,
          paymentSettingsEmptyText1, paymentSettingsEnable, paymentSettingsMethodEdit,
          paymentSettingsMethodLabel, paymentSettingsMethods);
    }
    // Example: if paymentSettingsEmptyImg is absent, the three lookups before it succeed, id is
    // R.id.paymentSettingsEmptyImg, and the message ends with that ID's full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
