/*
 * Binds the payment FAQ layout: a ConstraintLayout root with body, chat_with_support and title
 * TextViews, an icon ImageView, and a PrimaryButton under visit_help_center_button. bind looks up
 * the five children in that order and stops at the first one that is missing, throwing a
 * NullPointerException that carries its resource name. It builds the binding only when all five
 * are found. Both inflate overloads inflate the layout and hand the root to bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class PaymentFaqBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView chatWithSupport;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final PrimaryButton visitHelpCenterButton;

  private PaymentFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull TextView chatWithSupport,
      @NonNull ImageView icon, @NonNull TextView title,
      @NonNull PrimaryButton visitHelpCenterButton) {
    this.rootView = rootView;
    this.body = body;
    this.chatWithSupport = chatWithSupport;
    this.icon = icon;
    this.title = title;
    this.visitHelpCenterButton = visitHelpCenterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached, without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout
    // params, while addView below does the attaching. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.payment_faq_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFaqBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the id that was not
      // found, and the code after the block turns it into a name.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.chat_with_support;
      TextView chatWithSupport = ViewBindings.findChildViewById(rootView, id);
      if (chatWithSupport == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.visit_help_center_button;
      PrimaryButton visitHelpCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (visitHelpCenterButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // even when all children are present.
      return new PaymentFaqBinding((ConstraintLayout) rootView, body, chatWithSupport, icon, title,
          visitHelpCenterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
