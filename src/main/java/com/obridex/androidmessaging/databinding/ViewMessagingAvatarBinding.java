/*
 * Wraps the avatar layout, rooted at a FrameLayout, and exposes its image and text views as
 * fields. inflate builds the tree and delegates to bind. bind looks up each child by id, in order,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ViewMessagingAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarIconImage;

  @NonNull
  public final TextView avatarIconText;

  private ViewMessagingAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView avatarIconImage, @NonNull TextView avatarIconText) {
    this.rootView = rootView;
    this.avatarIconImage = avatarIconImage;
    this.avatarIconText = avatarIconText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessagingAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMessagingAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the avatar root. Attaching afterwards by hand
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_messaging_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMessagingAvatarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing
    int id;
    // Breaking out with id still set identifies the missing child. If avatar_icon_text is absent,
    // its resource name is the one reported.
    missingId: {
      id = R.id.avatar_icon_image;
      ImageView avatarIconImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarIconImage == null) {
        break missingId;
      }

      id = R.id.avatar_icon_text;
      TextView avatarIconText = ViewBindings.findChildViewById(rootView, id);
      if (avatarIconText == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; any other root type makes this cast throw.
      return new ViewMessagingAvatarBinding((FrameLayout) rootView, avatarIconImage, avatarIconText
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
