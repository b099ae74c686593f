/*
 * Binds a layout whose root is a LinearLayout, exposing a back image, a call button and three text
 * views as typed fields. inflate loads the layout and hands its root to bind, which resolves the
 * five ids in order. The holder is built only when all five exist; otherwise bind throws with the
 * first absent id's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class OlFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button olFaqCallCustomerCare;

  @NonNull
  public final TextView olFaqHowAmICharged;

  @NonNull
  public final TextView olFaqHowAreTheseDifferent;

  @NonNull
  public final TextView olFaqHowItWorks;

  private OlFaqBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull Button olFaqCallCustomerCare, @NonNull TextView olFaqHowAmICharged,
      @NonNull TextView olFaqHowAreTheseDifferent, @NonNull TextView olFaqHowItWorks) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.olFaqCallCustomerCare = olFaqCallCustomerCare;
    this.olFaqHowAmICharged = olFaqHowAmICharged;
    this.olFaqHowAreTheseDifferent = olFaqHowAreTheseDifferent;
    this.olFaqHowItWorks = olFaqHowItWorks;
  }

  /**
   * Returns the LinearLayout root that all the bound views live under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OlFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OlFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below keep attaching as a separate step after
    // inflation. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ol_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OlFaqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // back_button is checked first and olFaqHowItWorks last. Control reaches the throw only
    // through a break, so id then holds the first id whose lookup returned null.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.olFaqCallCustomerCare;
      Button olFaqCallCustomerCare = ViewBindings.findChildViewById(rootView, id);
      if (olFaqCallCustomerCare == null) {
        break missingId;
      }

      id = R.id.olFaqHowAmICharged;
      TextView olFaqHowAmICharged = ViewBindings.findChildViewById(rootView, id);
      if (olFaqHowAmICharged == null) {
        break missingId;
      }

      id = R.id.olFaqHowAreTheseDifferent;
      TextView olFaqHowAreTheseDifferent = ViewBindings.findChildViewById(rootView, id);
      if (olFaqHowAreTheseDifferent == null) {
        break missingId;
      }

      id = R.id.olFaqHowItWorks;
      TextView olFaqHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (olFaqHowItWorks == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new OlFaqBinding((LinearLayout) rootView, backButton, olFaqCallCustomerCare,
          olFaqHowAmICharged, olFaqHowAreTheseDifferent, olFaqHowItWorks);
    }
    // For example, a missing olFaqCallCustomerCare gives a message ending in
    // :id/olFaqCallCustomerCare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
