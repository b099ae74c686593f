/*
 * Typed view holder for the chat_message_image_recipient layout. Its RelativeLayout root holds an
 * avatar, a date stamp, status text, a message card, and an image with its error image and
 * ShimmerLayout. Callers inflate it or bind an existing root. bind checks the seven required
 * children in field order and throws a NullPointerException naming the first one it cannot find,
 * so a layout edit that drops or renames an id fails at bind time.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.obridex.androidmessaging.R;
import com.obridex.androidmessaging.v2.core.ui.MessagingAvatarView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ChatMessageImageRecipientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under R.id.avatar must be a MessagingAvatarView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MessagingAvatarView avatar;

  @NonNull
  public final TextView dateStamp;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LinearLayout messageCard;

  @NonNull
  public final ImageView messagingImage;

  /**
   * Typed as ShimmerLayout, so the view under messaging_image_shimmer must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShimmerLayout messagingImageShimmer;

  @NonNull
  public final TextView statusText;

  private ChatMessageImageRecipientBinding(@NonNull RelativeLayout rootView,
      @NonNull MessagingAvatarView avatar, @NonNull TextView dateStamp,
      @NonNull ImageView errorImage, @NonNull LinearLayout messageCard,
      @NonNull ImageView messagingImage, @NonNull ShimmerLayout messagingImageShimmer,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.dateStamp = dateStamp;
    this.errorImage = errorImage;
    this.messageCard = messageCard;
    this.messagingImage = messagingImage;
    this.messagingImageShimmer = messagingImageShimmer;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageImageRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageImageRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. The layout is not attached during
    // inflation itself.
    View root = inflater.inflate(R.layout.chat_message_image_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageImageRecipientBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if only error_image is absent, avatar and date_stamp pass, id is left at
      // R.id.error_image, and the exception names it.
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

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, so lookups and layout edits
      // must use messageCard.
      id = R.id.messageCard;
      LinearLayout messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.messaging_image;
      ImageView messagingImage = ViewBindings.findChildViewById(rootView, id);
      if (messagingImage == null) {
        break missingId;
      }

      id = R.id.messaging_image_shimmer;
      ShimmerLayout messagingImageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (messagingImageShimmer == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is cast to RelativeLayout.
      return new ChatMessageImageRecipientBinding((RelativeLayout) rootView, avatar, dateStamp,
          errorImage, messageCard, messagingImage, messagingImageShimmer, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
