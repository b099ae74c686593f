/*
 * Wraps the chat_message_indicator layout, whose root LinearLayout is the only view it exposes,
 * since no children are bound. inflate builds the tree and bind only checks the root and casts it.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obridex.androidmessaging.R;

public final class ChatMessageIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ChatMessageIndicatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_message_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageIndicatorBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds, so without it a binding holding a null
    // root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new ChatMessageIndicatorBinding((LinearLayout) rootView);
  }
}
