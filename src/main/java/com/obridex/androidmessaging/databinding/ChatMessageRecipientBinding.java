/*
 * Gives typed access to the chat_message_recipient layout's avatar, message text, message card,
 * date stamp and status text under a RelativeLayout root. inflate creates the tree and calls bind.
 * bind looks up the five required children in order. It either returns a binding with all of them
 * set or throws a NullPointerException naming the first id it could not find.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.obridex.androidmessaging.v2.core.ui.MessagingAvatarView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ChatMessageRecipientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a MessagingAvatarView; a plain view under R.id.avatar makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MessagingAvatarView avatar;

  @NonNull
  public final TextView dateStamp;

  @NonNull
  public final TextView message;

  /**
   * Typed as ConstraintLayout here, while the image message bindings type the same id as
   * LinearLayout, so bind expects a ConstraintLayout under that id in this layout.
   */
  @NonNull
  public final ConstraintLayout messageCard;

  @NonNull
  public final TextView statusText;

  private ChatMessageRecipientBinding(@NonNull RelativeLayout rootView,
      @NonNull MessagingAvatarView avatar, @NonNull TextView dateStamp, @NonNull TextView message,
      @NonNull ConstraintLayout messageCard, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dateStamp = dateStamp;
    this.message = message;
    this.messageCard = messageCard;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.chat_message_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageRecipientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      MessagingAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date_stamp;
      TextView dateStamp = ViewBindings.findChildViewById(rootView, id);
      if (dateStamp == null) {
        break missingId;
      }

      // Example: a layout without the message view fails here, after avatar and date_stamp were
      // found, and the exception names message.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageCard;
      ConstraintLayout messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only once all five views exist.
      return new ChatMessageRecipientBinding((RelativeLayout) rootView, avatar, dateStamp, message,
          messageCard, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
