/*
 * Binds the financing callout dialog layout: title and message text views, a request Button and a
 * close image under a LinearLayout root. The inflate overloads build the views from the layout
 * resource, optionally add them to a parent, and hand the root to bind. bind resolves each
 * required id in order and returns a complete binding, or throws a NullPointerException that names
 * the first id it could not find.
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

public final class FinancingCalloutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  /**
   * Declared as Button, so the view with this id may be a Button or any subclass of it.
   */
  @NonNull
  public final Button requestButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView xButton;

  private FinancingCalloutDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText, @NonNull Button requestButton, @NonNull TextView titleText,
      @NonNull ImageView xButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.requestButton = requestButton;
    this.titleText = titleText;
    this.xButton = xButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinancingCalloutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller sets the root into the dialog
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinancingCalloutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below does it when requested, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.financing_callout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinancingCalloutDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run message_text, request_button, title_text, x_button. On the first null the block
    // exits with id still pointing at that view.
    missingId: {
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.request_button;
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.x_button;
      ImageView xButton = ViewBindings.findChildViewById(rootView, id);
      if (xButton == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four children were found, so a wrong root
      // class surfaces here as a ClassCastException.
      return new FinancingCalloutDialogBinding((LinearLayout) rootView, messageText, requestButton,
          titleText, xButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
