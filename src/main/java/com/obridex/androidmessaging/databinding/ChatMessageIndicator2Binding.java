/*
 * Binds the chat_message_indicator_2 layout, a LinearLayout root with one
 * AvatarTypingIndicatorView child, to a typed field. inflate builds the layout and calls bind,
 * which throws a NullPointerException naming avatar_typing_indicator when that child is missing.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.obridex.androidmessaging.v2.messages.ui.thread.adapter.AvatarTypingIndicatorView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ChatMessageIndicator2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child under avatar_typing_indicator must be this view class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AvatarTypingIndicatorView avatarTypingIndicator;

  private ChatMessageIndicator2Binding(@NonNull LinearLayout rootView,
      @NonNull AvatarTypingIndicatorView avatarTypingIndicator) {
    this.rootView = rootView;
    this.avatarTypingIndicator = avatarTypingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageIndicator2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageIndicator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent decides below whether the root joins parent.
    View root = inflater.inflate(R.layout.chat_message_indicator_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageIndicator2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.avatar_typing_indicator;
      AvatarTypingIndicatorView avatarTypingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (avatarTypingIndicator == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ChatMessageIndicator2Binding((LinearLayout) rootView, avatarTypingIndicator);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
