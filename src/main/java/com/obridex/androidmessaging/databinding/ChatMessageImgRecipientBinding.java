/*
 * Wraps the chat_message_img_recipient layout, exposing its root RelativeLayout and seven child
 * views as final fields so callers touch them without further lookups. Both inflate overloads end
 * in bind, which resolves every child by ID and builds the object only when all are present. If
 * any child is absent, an exception is thrown, so a caller never receives a partly filled binding.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;

public final class ChatMessageImgRecipientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateStamp;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final ProgressBar imgSpinner;

  @NonNull
  public final ConstraintLayout messageCard;

  @NonNull
  public final ImageView messagingImage;

  @NonNull
  public final TextView proIcon;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ChatMessageImgRecipientBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateStamp, @NonNull ImageView errorImage, @NonNull ProgressBar imgSpinner,
      @NonNull ConstraintLayout messageCard, @NonNull ImageView messagingImage,
      @NonNull TextView proIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.dateStamp = dateStamp;
    this.errorImage = errorImage;
    this.imgSpinner = imgSpinner;
    this.messageCard = messageCard;
    this.messagingImage = messagingImage;
    this.proIcon = proIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageImgRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageImgRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the returned
    // view stays the layout's own root, which bind needs; attaching inside inflate would return
    // parent instead.
    View root = inflater.inflate(R.layout.chat_message_img_recipient, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageImgRecipientBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding that view's ID, so the code after the
    // block can name it; reaching the return means all seven views were found.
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
      ConstraintLayout messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      id = R.id.messaging_image;
      ImageView messagingImage = ViewBindings.findChildViewById(rootView, id);
      if (messagingImage == null) {
        break missingId;
      }

      id = R.id.pro_icon;
      TextView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new ChatMessageImgRecipientBinding((RelativeLayout) rootView, dateStamp, errorImage,
          imgSpinner, messageCard, messagingImage, proIcon, statusText);
    }
    // getResourceName gives a package:type/entry string; for example, if img_spinner is the first
    // view not found, the message ends in ":id/img_spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
