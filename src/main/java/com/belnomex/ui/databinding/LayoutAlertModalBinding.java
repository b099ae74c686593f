/*
 * Binds the layout_alert_modal layout: a ConstraintLayout root with title and body texts, a close
 * icon, and a confirmation row of checkbox and text with its own LinearLayout. It also binds a
 * positive button with a wrapper LinearLayout and a negative button. inflate creates the tree and
 * hands it to bind, which resolves the nine children by id in a fixed order and returns the holder
 * only when all are found. Fields are public and final, so callers read views straight from the
 * binding.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutAlertModalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout confirmationCheckBoxLayout;

  @NonNull
  public final CheckBox confirmationCheckbox;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final SecondaryNeutralButton negativeButton;

  @NonNull
  public final PrimaryButton positiveButton;

  @NonNull
  public final LinearLayout positiveButtonLayout;

  @NonNull
  public final TextView title;

  /**
   * Stores the ten references as given; only bind checks them against the layout.
   */
  public LayoutAlertModalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull ImageView close, @NonNull LinearLayout confirmationCheckBoxLayout,
      @NonNull CheckBox confirmationCheckbox, @NonNull TextView confirmationText,
      @NonNull SecondaryNeutralButton negativeButton, @NonNull PrimaryButton positiveButton,
      @NonNull LinearLayout positiveButtonLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.close = close;
    this.confirmationCheckBoxLayout = confirmationCheckBoxLayout;
    this.confirmationCheckbox = confirmationCheckbox;
    this.confirmationText = confirmationText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.positiveButtonLayout = positiveButtonLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the addView below when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_alert_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertModalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is set before its lookup so that, if the lookup fails, the exception names that id
      // and not the previous one.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirmation_check_box_layout;
      LinearLayout confirmationCheckBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheckBoxLayout == null) {
        break missingId;
      }

      // The confirmation checkbox, its text and their LinearLayout are three separate lookups,
      // each needing its own id in the layout.
      id = R.id.confirmation_checkbox;
      CheckBox confirmationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCheckbox == null) {
        break missingId;
      }

      id = R.id.confirmation_text;
      TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.negative_button;
      SecondaryNeutralButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // The button and its wrapper layout are looked up by separate ids, so the layout must
      // declare both.
      id = R.id.positive_button;
      PrimaryButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.positive_button_layout;
      LinearLayout positiveButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast needs a ConstraintLayout root.
      return new LayoutAlertModalBinding((ConstraintLayout) rootView, body, close,
          confirmationCheckBoxLayout, confirmationCheckbox, confirmationText, negativeButton,
          positiveButton, positiveButtonLayout, title);
    }
    // Example: with only confirmation_text missing, the lookups of body through
    // confirmation_checkbox succeed, and the message names confirmation_text in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
