/*
 * Binds the message-failure bottom sheet, a FrameLayout root holding a header TextView and a
 * resend TextView. bind requires both, looks up the header first, and throws naming the first one
 * missing. Both inflate overloads end in bind, and the private constructor leaves bind as the only
 * way to build an instance.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MessageFailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageNotDeliveredHeader;

  @NonNull
  public final TextView messageResend;

  private MessageFailBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageNotDeliveredHeader, @NonNull TextView messageResend) {
    this.rootView = rootView;
    this.messageNotDeliveredHeader = messageNotDeliveredHeader;
    this.messageResend = messageResend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the sheet's own root. attachToParent true needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.message_fail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFailBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.message_not_delivered_header;
      TextView messageNotDeliveredHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageNotDeliveredHeader == null) {
        break missingId;
      }

      // Reached only when the header was found, so if both views are missing the message names
      // message_not_delivered_header.
      id = R.id.message_resend;
      TextView messageResend = ViewBindings.findChildViewById(rootView, id);
      if (messageResend == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, so binding a view of another root class throws
      // ClassCastException.
      return new MessageFailBottomSheetBinding((FrameLayout) rootView, messageNotDeliveredHeader,
          messageResend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
