/*
 * Binds the message input bar's layout to typed fields for its three buttons, image holder,
 * containers, text box and send button. inflate builds the layout and passes the root to bind;
 * bind can also be called directly on an existing root. bind checks the eight children in a fixed
 * order and constructs the binding only when all are present. Otherwise it throws an exception
 * carrying the resource name of the first missing one. The chat screen binding calls bind on its
 * included input bar view.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.obridex.androidmessaging.custom.CustomImageHolder;

public final class SendMessageInputsBinding implements ViewBinding {
  /**
   * Root of the input bar, returned by getRoot(); bind casts to LinearLayout, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ImageView galleryButton;

  /**
   * Custom CustomImageHolder view type; the view under image_holder must be that class for the
   * cast in bind to succeed.
   */
  @NonNull
  public final CustomImageHolder imageHolder;

  @NonNull
  public final ConstraintLayout inputFields;

  @NonNull
  public final LinearLayout messageAttachmentButtons;

  @NonNull
  public final EditText messageBox;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ImageView showMediaOptionsButton;

  private SendMessageInputsBinding(@NonNull LinearLayout rootView, @NonNull ImageView cameraButton,
      @NonNull ImageView galleryButton, @NonNull CustomImageHolder imageHolder,
      @NonNull ConstraintLayout inputFields, @NonNull LinearLayout messageAttachmentButtons,
      @NonNull EditText messageBox, @NonNull ImageView sendButton,
      @NonNull ImageView showMediaOptionsButton) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.imageHolder = imageHolder;
    this.inputFields = inputFields;
    this.messageAttachmentButtons = messageAttachmentButtons;
    this.messageBox = messageBox;
    this.sendButton = sendButton;
    this.showMediaOptionsButton = showMediaOptionsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMessageInputsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMessageInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens at addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.send_message_inputs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageInputsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any missing view breaks out here, skipping construction and reaching the
    // throw below.
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view that failed, which the error
      // message reports.
      id = R.id.camera_button;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      ImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.image_holder;
      CustomImageHolder imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.input_fields;
      // This lookup and the one below fetch container views as well as controls, so removing a
      // wrapper from the layout also makes bind fail.
      ConstraintLayout inputFields = ViewBindings.findChildViewById(rootView, id);
      if (inputFields == null) {
        break missingId;
      }

      id = R.id.message_attachment_buttons;
      LinearLayout messageAttachmentButtons = ViewBindings.findChildViewById(rootView, id);
      if (messageAttachmentButtons == null) {
        break missingId;
      }

      id = R.id.message_box;
      EditText messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = R.id.sendButton;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.show_media_options_button;
      ImageView showMediaOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (showMediaOptionsButton == null) {
        break missingId;
      }

      // Only reached once all eight required views were found; none of the fields can be null.
      return new SendMessageInputsBinding((LinearLayout) rootView, cameraButton, galleryButton,
          imageHolder, inputFields, messageAttachmentButtons, messageBox, sendButton,
          showMediaOptionsButton);
    }
    // Converts the failing int ID to its package:type/entry resource name, for example ending in
    // id/message_box if the text box was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
