/*
 * Wraps the chat_typing_indicator layout, exposing its root LinearLayout and three child views
 * dot1, dot2 and dot3 as plain View fields. inflate builds the tree and passes its root to bind.
 * bind resolves the dots in order and either builds the binding or throws naming the first one
 * absent.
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

public final class ChatTypingIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  /**
   * Reached only from bind, so the three dot fields are never null.
   */
  private ChatTypingIndicatorBinding(@NonNull LinearLayout rootView, @NonNull View dot1,
      @NonNull View dot2, @NonNull View dot3) {
    this.rootView = rootView;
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
  public static ChatTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is returned detached and without layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTypingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching is done separately
    // so bind receives that root.
    View root = inflater.inflate(R.layout.chat_typing_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTypingIndicatorBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID that failed; falling
    // through to the return means all three dots were found.
    missingId: {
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

      return new ChatTypingIndicatorBinding((LinearLayout) rootView, dot1, dot2, dot3);
    }
    // For example, if dot1 and dot2 exist but dot3 does not, the message ends with ":id/dot3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
