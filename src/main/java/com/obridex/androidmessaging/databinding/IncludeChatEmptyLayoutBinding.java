/*
 * Wraps the include_chat_empty_layout layout: an image and a welcome text under a ConstraintLayout
 * root. inflate loads the layout and hands its root to bind, which looks up both children in turn.
 * The message thread binding calls bind directly on its included view in slot 3, when that slot is
 * present.
 */
package com.obridex.androidmessaging.databinding;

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

import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class IncludeChatEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView messageEmptyBubble;

  @NonNull
  public final TextView welcome;

  private IncludeChatEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView messageEmptyBubble, @NonNull TextView welcome) {
    this.rootView = rootView;
    this.messageEmptyBubble = messageEmptyBubble;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root for bind. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.include_chat_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatEmptyLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The image is looked up first. If both children are missing, the message names
      // message_empty_bubble, because the block stops at the first miss.
      id = R.id.message_empty_bubble;
      ImageView messageEmptyBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageEmptyBubble == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new IncludeChatEmptyLayoutBinding((ConstraintLayout) rootView, messageEmptyBubble,
          welcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
