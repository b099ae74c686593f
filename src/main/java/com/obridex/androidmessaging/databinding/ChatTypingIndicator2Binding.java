/*
 * Binds a typing-indicator view tree, a LinearLayout holding an avatar view and three dot views,
 * to typed fields. inflate inflates the layout and passes the root to bind. bind finds the four
 * children in order and wraps them together with the root. If one is absent, it throws with the
 * resource name of the first missing id.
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
import com.obridex.androidmessaging.v2.core.ui.MessagingAvatarView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ChatTypingIndicator2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessagingAvatarView avatarIcon;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  private ChatTypingIndicator2Binding(@NonNull LinearLayout rootView,
      @NonNull MessagingAvatarView avatarIcon, @NonNull View dot1, @NonNull View dot2,
      @NonNull View dot3) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTypingIndicator2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-specific layout parameters and is returned detached,
    // so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTypingIndicator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_typing_indicator_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTypingIndicator2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar_icon;
      // findChildViewById searches below rootView but skips rootView itself, so an id set on the
      // root would not satisfy this lookup.
      MessagingAvatarView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      // The dots are typed as plain View, so callers get only View methods on them unless they
      // cast.
      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, and does so only after
      // all four lookups have already succeeded.
      return new ChatTypingIndicator2Binding((LinearLayout) rootView, avatarIcon, dot1, dot2, dot3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the failed id in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
