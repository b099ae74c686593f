/*
 * Binds the chat screen layout: inflate loads ha_message_chat_view_layout and bind finds the
 * message thread, input box, send controls, photo-picker sheet, refresh container and other
 * required children by id before building one holder of final fields. Two children are wrapped in
 * their own binding classes rather than exposed as plain views. Lookups run in a fixed order and
 * stop at the first missing id, which is turned into its resource name and thrown as a
 * NullPointerException, so a returned binding has every field set.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.obridex.androidmessaging.databinding.IncludeChatEmptyLayoutBinding;
import com.obridex.androidmessaging.databinding.IncludeChatErrorLayoutBinding;
import com.obridex.androidmessaging.view.SwipeRefreshLayoutFixed;

public final class HaMessageChatViewLayoutBinding implements ViewBinding {
  /**
   * Same ConstraintLayout object as main; both come from the one cast of the root view in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View activateKeyboard;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout imageBottomSheet;

  @NonNull
  public final ConstraintLayout imageBottomSheetLayout;

  @NonNull
  public final LinearLayout imageHolder;

  @NonNull
  public final FrameLayout inputFields;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final EditText messageBox;

  /**
   * A binding object for the empty-state view, not the raw view; its children are reached through
   * this object.
   */
  @NonNull
  public final IncludeChatEmptyLayoutBinding messageEmptyLayout;

  /**
   * Error-state counterpart of messageEmptyLayout, wrapped the same way.
   */
  @NonNull
  public final IncludeChatErrorLayoutBinding messageErrorLayout;

  @NonNull
  public final RecyclerView messageThread;

  @NonNull
  public final ImageView messagingPhoto;

  @NonNull
  public final TextView selectCamera;

  @NonNull
  public final TextView selectGallery;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final LinearLayout sendButtonLayout;

  @NonNull
  public final LinearLayout smartReplyContainer;

  /**
   * The layout must declare this view as SwipeRefreshLayoutFixed; the generic lookup in bind casts
   * to the declared field type.
   */
  @NonNull
  public final SwipeRefreshLayoutFixed swipeContainer;

  private HaMessageChatViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activateKeyboard, @NonNull View divider,
      @NonNull LinearLayout imageBottomSheet, @NonNull ConstraintLayout imageBottomSheetLayout,
      @NonNull LinearLayout imageHolder, @NonNull FrameLayout inputFields,
      @NonNull TextView loadingText, @NonNull ConstraintLayout main, @NonNull EditText messageBox,
      @NonNull IncludeChatEmptyLayoutBinding messageEmptyLayout,
      @NonNull IncludeChatErrorLayoutBinding messageErrorLayout,
      @NonNull RecyclerView messageThread, @NonNull ImageView messagingPhoto,
      @NonNull TextView selectCamera, @NonNull TextView selectGallery, @NonNull Button sendButton,
      @NonNull LinearLayout sendButtonLayout, @NonNull LinearLayout smartReplyContainer,
      @NonNull SwipeRefreshLayoutFixed swipeContainer) {
    this.rootView = rootView;
    this.activateKeyboard = activateKeyboard;
    this.divider = divider;
    this.imageBottomSheet = imageBottomSheet;
    this.imageBottomSheetLayout = imageBottomSheetLayout;
    this.imageHolder = imageHolder;
    this.inputFields = inputFields;
    this.loadingText = loadingText;
    this.main = main;
    this.messageBox = messageBox;
    this.messageEmptyLayout = messageEmptyLayout;
    this.messageErrorLayout = messageErrorLayout;
    this.messageThread = messageThread;
    this.messagingPhoto = messagingPhoto;
    this.selectCamera = selectCamera;
    this.selectGallery = selectGallery;
    this.sendButton = sendButton;
    this.sendButtonLayout = sendButtonLayout;
    this.smartReplyContainer = smartReplyContainer;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HaMessageChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HaMessageChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ha_message_chat_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HaMessageChatViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every step stores the id first, so a break leaves id naming the missing view; e.g. if
    // divider is absent, the exception names divider and nothing after it is searched.
    missingId: {
      id = R.id.activate_keyboard;
      View activateKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (activateKeyboard == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_bottom_sheet;
      LinearLayout imageBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomSheet == null) {
        break missingId;
      }

      id = R.id.image_bottom_sheet_layout;
      ConstraintLayout imageBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.image_holder;
      LinearLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.input_fields;
      FrameLayout inputFields = ViewBindings.findChildViewById(rootView, id);
      if (inputFields == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // The root is cast here, after seven lookups, so a missing earlier child is reported before
      // a wrong root type would throw ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.message_box;
      EditText messageBox = ViewBindings.findChildViewById(rootView, id);
      if (messageBox == null) {
        break missingId;
      }

      id = R.id.message_empty_layout;
      // Found as a plain View, then wrapped by IncludeChatEmptyLayoutBinding.bind only after the
      // null check, so that bind is never handed null.
      View messageEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageEmptyLayout == null) {
        break missingId;
      }
      IncludeChatEmptyLayoutBinding binding_messageEmptyLayout = IncludeChatEmptyLayoutBinding.bind(messageEmptyLayout);

      id = R.id.message_error_layout;
      View messageErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageErrorLayout == null) {
        break missingId;
      }
      // Same pattern for the error view: null check first, then its own binding.
      IncludeChatErrorLayoutBinding binding_messageErrorLayout = IncludeChatErrorLayoutBinding.bind(messageErrorLayout);

      id = R.id.message_thread;
      RecyclerView messageThread = ViewBindings.findChildViewById(rootView, id);
      if (messageThread == null) {
        break missingId;
      }

      id = R.id.messaging_photo;
      ImageView messagingPhoto = ViewBindings.findChildViewById(rootView, id);
      if (messagingPhoto == null) {
        break missingId;
      }

      id = R.id.select_camera;
      TextView selectCamera = ViewBindings.findChildViewById(rootView, id);
      if (selectCamera == null) {
        break missingId;
      }

      id = R.id.select_gallery;
      TextView selectGallery = ViewBindings.findChildViewById(rootView, id);
      if (selectGallery == null) {
        break missingId;
      }

      // The ids here mix snake_case and camelCase (sendButton, smartReplyContainer,
      // swipeContainer); each must match the layout's id exactly, or the lookup returns null and
      // bind throws.
      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_button_layout;
      LinearLayout sendButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonLayout == null) {
        break missingId;
      }

      id = R.id.smartReplyContainer;
      LinearLayout smartReplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (smartReplyContainer == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayoutFixed swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root appears twice in effect: once as the root field and once as main, both the same
      // ConstraintLayout.
      return new HaMessageChatViewLayoutBinding((ConstraintLayout) rootView, activateKeyboard,
          divider, imageBottomSheet, imageBottomSheetLayout, imageHolder, inputFields, loadingText,
          main, messageBox, binding_messageEmptyLayout, binding_messageErrorLayout, messageThread,
          messagingPhoto, selectCamera, selectGallery, sendButton, sendButtonLayout,
          smartReplyContainer, swipeContainer);
    }
    // Reached only via break, with id left at the missing view; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
