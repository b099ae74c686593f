/*
 * Gives typed access to the eight required child views of the chat_message_image_sender layout
 * under a RelativeLayout root. It holds the same image, shimmer, error image, card, date stamp and
 * status views as ChatMessageImageRecipientBinding, drops the avatar, and adds a not-delivered
 * icon and text. inflate builds the view tree and delegates to bind. bind resolves the children in
 * field order and throws a NullPointerException naming the first missing id. Nothing here changes
 * the views after construction.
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
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ChatMessageImageSenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateStamp;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final LinearLayout messageCard;

  @NonNull
  public final ImageView messagingImage;

  @NonNull
  public final ShimmerLayout messagingImageShimmer;

  @NonNull
  public final ImageView notDeliveredIcon;

  @NonNull
  public final TextView notDeliveredText;

  @NonNull
  public final TextView statusText;

  private ChatMessageImageSenderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateStamp, @NonNull ImageView errorImage,
      @NonNull LinearLayout messageCard, @NonNull ImageView messagingImage,
      @NonNull ShimmerLayout messagingImageShimmer, @NonNull ImageView notDeliveredIcon,
      @NonNull TextView notDeliveredText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.dateStamp = dateStamp;
    this.errorImage = errorImage;
    this.messageCard = messageCard;
    this.messagingImage = messagingImage;
    this.messagingImageShimmer = messagingImageShimmer;
    this.notDeliveredIcon = notDeliveredIcon;
    this.notDeliveredText = notDeliveredText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageImageSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes from XML get no parent layout params to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageImageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params without adding
    // the view; addView below adds it when asked.
    View root = inflater.inflate(R.layout.chat_message_image_sender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageImageSenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so when the block is left early it holds exactly the id
      // that failed.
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

      // Example: with every view present except not_delivered_text, the search stops at the
      // seventh id and the message names not_delivered_text. status_text is never looked up.
      id = R.id.not_delivered_icon;
      ImageView notDeliveredIcon = ViewBindings.findChildViewById(rootView, id);
      if (notDeliveredIcon == null) {
        break missingId;
      }

      id = R.id.not_delivered_text;
      TextView notDeliveredText = ViewBindings.findChildViewById(rootView, id);
      if (notDeliveredText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // RelativeLayout cast: a root of another type throws ClassCastException here, after all
      // eight lookups succeed.
      return new ChatMessageImageSenderBinding((RelativeLayout) rootView, dateStamp, errorImage,
          messageCard, messagingImage, messagingImageShimmer, notDeliveredIcon, notDeliveredText,
          statusText);
    }
    // The message is built only on failure, so a successful bind never reads resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
