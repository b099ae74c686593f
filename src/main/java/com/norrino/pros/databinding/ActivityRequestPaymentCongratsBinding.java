/*
 * Binds the request payment congrats layout into final fields. Its ConstraintLayout root holds a
 * QR code container and image, a header, a message, an image, a button and a close control typed
 * as CountdownView. Both inflate overloads end in bind, which looks up the seven IDs in a fixed
 * order. It builds the binding only when all seven are found, and otherwise throws a
 * NullPointerException naming the first absent ID. The public fields are set once by the private
 * constructor.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.views.CountdownView;

public final class ActivityRequestPaymentCongratsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout qrCodeContainer;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final Button requestPaymentCongratsAddPaymentMethodButton;

  /**
   * Typed as CountdownView rather than a platform widget, so the layout must declare that class,
   * or a subclass, under this ID. bind's assignment casts to it.
   */
  @NonNull
  public final CountdownView requestPaymentCongratsCloseButton;

  @NonNull
  public final TextView requestPaymentCongratsHeader;

  @NonNull
  public final ImageView requestPaymentCongratsImageCircle;

  @NonNull
  public final TextView requestPaymentCongratsMessage;

  /**
   * Only bind calls this, after every lookup has succeeded. Parameters must follow field order:
   * several share the ImageView or TextView type, so a swap would still compile and bind the wrong
   * view.
   */
  private ActivityRequestPaymentCongratsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout qrCodeContainer, @NonNull ImageView qrCodeImage,
      @NonNull Button requestPaymentCongratsAddPaymentMethodButton,
      @NonNull CountdownView requestPaymentCongratsCloseButton,
      @NonNull TextView requestPaymentCongratsHeader,
      @NonNull ImageView requestPaymentCongratsImageCircle,
      @NonNull TextView requestPaymentCongratsMessage) {
    this.rootView = rootView;
    this.qrCodeContainer = qrCodeContainer;
    this.qrCodeImage = qrCodeImage;
    this.requestPaymentCongratsAddPaymentMethodButton = requestPaymentCongratsAddPaymentMethodButton;
    this.requestPaymentCongratsCloseButton = requestPaymentCongratsCloseButton;
    this.requestPaymentCongratsHeader = requestPaymentCongratsHeader;
    this.requestPaymentCongratsImageCircle = requestPaymentCongratsImageCircle;
    this.requestPaymentCongratsMessage = requestPaymentCongratsMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestPaymentCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestPaymentCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root instead of the parent, and attaching happens
    // separately below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_request_payment_congrats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestPaymentCongratsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.qr_code_container;
      LinearLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.requestPaymentCongratsAddPaymentMethodButton;
      Button requestPaymentCongratsAddPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentCongratsAddPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.requestPaymentCongratsCloseButton;
      // The generic lookup result is cast to CountdownView on assignment. If the layout holds
      // another view class under this ID, ClassCastException is thrown here rather than the
      // missing-view error.
      CountdownView requestPaymentCongratsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentCongratsCloseButton == null) {
        break missingId;
      }

      id = R.id.requestPaymentCongratsHeader;
      TextView requestPaymentCongratsHeader = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentCongratsHeader == null) {
        break missingId;
      }

      id = R.id.requestPaymentCongratsImageCircle;
      ImageView requestPaymentCongratsImageCircle = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentCongratsImageCircle == null) {
        break missingId;
      }

      id = R.id.requestPaymentCongratsMessage;
      TextView requestPaymentCongratsMessage = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentCongratsMessage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after all seven
      // lookups pass.
      return new ActivityRequestPaymentCongratsBinding((ConstraintLayout) rootView, qrCodeContainer,
          qrCodeImage, requestPaymentCongratsAddPaymentMethodButton, requestPaymentCongratsCloseButton,
          requestPaymentCongratsHeader, requestPaymentCongratsImageCircle,
          requestPaymentCongratsMessage);
    }
    // id still holds the ID that failed. For example, it holds R.id.qr_code_image if the container
    // was found but the image was not. getResourceName turns that into the full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
