/*
 * Wraps the chat_message_img_user layout, holding its root RelativeLayout and eight child views,
 * including the not-delivered icon and text that the recipient variant lacks. inflate creates the
 * view tree and hands it to bind. bind checks the children in a fixed order and either returns a
 * complete binding or throws naming the first absent ID. Here messageCard is a LinearLayout, so
 * code shared with the recipient binding cannot treat the two card fields as the same type.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;

public final class ChatMessageImgUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateStamp;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ProgressBar imgSpinner;

  @NonNull
  public final LinearLayout messageCard;

  @NonNull
  public final ImageView messagingImage;

  @NonNull
  public final ImageView notDeliveredIcon;

  @NonNull
  public final TextView notDeliveredText;

  @NonNull
  public final TextView statusText;

  /**
   * Private; only bind calls it, after confirming that all nine views exist.
   */
  private ChatMessageImgUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateStamp,
      @NonNull ImageView errorImage, @NonNull ProgressBar imgSpinner,
      @NonNull LinearLayout messageCard, @NonNull ImageView messagingImage,
      @NonNull ImageView notDeliveredIcon, @NonNull TextView notDeliveredText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.dateStamp = dateStamp;
    this.errorImage = errorImage;
    this.imgSpinner = imgSpinner;
    this.messageCard = messageCard;
    this.messagingImage = messagingImage;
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
  public static ChatMessageImgUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageImgUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when
    // attachToParent is true; attachment happens below so bind still receives that root.
    View root = inflater.inflate(R.layout.chat_message_img_user, parent, false);
    // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageImgUserBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Only the first missing view is reported: for example, if both not_delivered_icon and
    // status_text are absent, the break at not_delivered_icon leaves id on that ID and status_text
    // is never checked.
    missingId: {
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

      id = R.id.img_spinner;
      ProgressBar imgSpinner = ViewBindings.findChildViewById(rootView, id);
      if (imgSpinner == null) {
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

      // A root that is not a RelativeLayout fails this cast with ClassCastException, even after
      // every child was found.
      return new ChatMessageImgUserBinding((RelativeLayout) rootView, dateStamp, errorImage,
          imgSpinner, messageCard, messagingImage, notDeliveredIcon, notDeliveredText, statusText);
    }
    // The lookup happens only on failure, turning the numeric ID into its readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
