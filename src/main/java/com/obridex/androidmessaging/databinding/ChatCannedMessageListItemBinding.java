/*
 * Binds the chat_canned_message_list_item layout, a LinearLayout root holding one TextView and one
 * ImageView, to typed fields. inflate creates the layout and passes its root to bind. bind
 * resolves canned_message, then canned_message_item_icon, and throws a NullPointerException naming
 * whichever is absent first.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ChatCannedMessageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cannedMessage;

  @NonNull
  public final ImageView cannedMessageItemIcon;

  /**
   * Private: instances come only from bind, which has checked that every field is non-null.
   */
  private ChatCannedMessageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cannedMessage, @NonNull ImageView cannedMessageItemIcon) {
    this.rootView = rootView;
    this.cannedMessage = cannedMessage;
    this.cannedMessageItemIcon = cannedMessageItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCannedMessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCannedMessageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_canned_message_list_item, parent, false);
    // The root is added only after inflation, so bind receives it whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCannedMessageListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.canned_message;
      TextView cannedMessage = ViewBindings.findChildViewById(rootView, id);
      if (cannedMessage == null) {
        break missingId;
      }

      id = R.id.canned_message_item_icon;
      ImageView cannedMessageItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cannedMessageItemIcon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout, even when
      // both children exist.
      return new ChatCannedMessageListItemBinding((LinearLayout) rootView, cannedMessage,
          cannedMessageItemIcon);
    }
    // getResourceName gives the id's package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
