/*
 * Binds the activity_payment_howto layout, a LinearLayout root with a Button and an ImageView
 * found by id. inflate builds the tree and hands its root to bind. bind returns a binding only
 * when both children are present and otherwise throws NullPointerException naming the missing id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityPaymentHowtoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button paymentsHowToCloseButton;

  @NonNull
  public final ImageView paymentsHowToCloseX;

  /**
   * Private, so instances come only from bind after both lookups returned non-null.
   */
  private ActivityPaymentHowtoBinding(@NonNull LinearLayout rootView,
      @NonNull Button paymentsHowToCloseButton, @NonNull ImageView paymentsHowToCloseX) {
    this.rootView = rootView;
    this.paymentsHowToCloseButton = paymentsHowToCloseButton;
    this.paymentsHowToCloseX = paymentsHowToCloseX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentHowtoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentHowtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_howto, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentHowtoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.paymentsHowToCloseButton;
      Button paymentsHowToCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentsHowToCloseButton == null) {
        break missingId;
      }

      // Checked second: if both views are missing, the error names paymentsHowToCloseButton,
      // because the first break already ended the block.
      id = R.id.paymentsHowToCloseX;
      ImageView paymentsHowToCloseX = ViewBindings.findChildViewById(rootView, id);
      if (paymentsHowToCloseX == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-id error.
      return new ActivityPaymentHowtoBinding((LinearLayout) rootView, paymentsHowToCloseButton,
          paymentsHowToCloseX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
