/*
 * Binds one onboarding phone-line row, a LinearLayout root holding a switch and a TextView, to
 * typed fields. Both inflate overloads route through bind, which looks up the switch and then the
 * text by ID and throws on the first one missing. bind also exposes the root a second time as
 * rootContainer.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.toggle.AngiSwitch;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewOnboardingPhoneLineItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final AngiSwitch onboardingPhoneNumberSwitch;

  @androidx.annotation.NonNull
  public final TextView onboardingPhoneNumberText;

  /**
   * Same instance as rootView, set by casting the root in bind rather than by an ID lookup.
   */
  @androidx.annotation.NonNull
  public final LinearLayout rootContainer;

  private ViewOnboardingPhoneLineItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull AngiSwitch onboardingPhoneNumberSwitch,
      @androidx.annotation.NonNull TextView onboardingPhoneNumberText,
      @androidx.annotation.NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.onboardingPhoneNumberSwitch = onboardingPhoneNumberSwitch;
    this.onboardingPhoneNumberText = onboardingPhoneNumberText;
    this.rootContainer = rootContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewOnboardingPhoneLineItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewOnboardingPhoneLineItemBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so root is the inflated LinearLayout, not parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_onboarding_phone_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewOnboardingPhoneLineItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    // id is updated before each lookup so that after a break it identifies whichever of the switch
    // or text view was absent.
    missingId: {
      id = R.id.onboarding_phone_number_switch;
      AngiSwitch onboardingPhoneNumberSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhoneNumberSwitch == null) {
        break missingId;
      }

      id = R.id.onboarding_phone_number_text;
      TextView onboardingPhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPhoneNumberText == null) {
        break missingId;
      }

      // Cast only after both children are found, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ViewOnboardingPhoneLineItemBinding((LinearLayout) rootView,
          onboardingPhoneNumberSwitch, onboardingPhoneNumberText, rootContainer);
    }
    // If neither child exists, the switch check breaks first and its ID is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
