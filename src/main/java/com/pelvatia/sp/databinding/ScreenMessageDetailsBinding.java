/*
 * Binds the eleven required views of screen_message_details: a toolbar, two RecyclerViews, a
 * label, a text input with send and attachment buttons, a progress bar and an attachment preview
 * area. inflate attaches the layout's views directly to the caller's parent and binds against that
 * parent, so getRoot returns the parent rather than a view from the layout. bind resolves each id
 * in declaration order and throws on the first one it cannot find, naming it by resource name.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import java.util.Objects;

public final class ScreenMessageDetailsBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent given to inflate, not a view inflated
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton attachmentButton;

  @NonNull
  public final ImageView attachmentPreviewImage;

  @NonNull
  public final FrameLayout attachmentPreviewLayout;

  @NonNull
  public final ImageButton cancelAttachmentButton;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final RecyclerView quickReplies;

  @NonNull
  public final TextView quickRepliesLabel;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final EditText sendMessageInputs;

  @NonNull
  public final ProgressBar sendProgress;

  /**
   * This is the androidx.appcompat Toolbar, so the view under R.id.toolbar must be that class or a
   * subclass; a platform Toolbar would fail the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ScreenMessageDetailsBinding(@NonNull View rootView, @NonNull ImageButton attachmentButton, @NonNull ImageView attachmentPreviewImage, @NonNull FrameLayout attachmentPreviewLayout, @NonNull ImageButton cancelAttachmentButton, @NonNull RecyclerView messageList, @NonNull RecyclerView quickReplies, @NonNull TextView quickRepliesLabel, @NonNull ImageButton sendButton, @NonNull EditText sendMessageInputs, @NonNull ProgressBar sendProgress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.attachmentButton = attachmentButton;
    this.attachmentPreviewImage = attachmentPreviewImage;
    this.attachmentPreviewLayout = attachmentPreviewLayout;
    this.cancelAttachmentButton = cancelAttachmentButton;
    this.messageList = messageList;
    this.quickReplies = quickReplies;
    this.quickRepliesLabel = quickRepliesLabel;
    this.sendButton = sendButton;
    this.sendMessageInputs = sendMessageInputs;
    this.sendProgress = sendProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message parent before inflating, because the views must
    // be attached somewhere for bind to find them.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent. The returned view is ignored and parent itself is
    // bound next.
    inflater.inflate(R.layout.screen_message_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenMessageDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so it names the failing view when control breaks out
    // of the block.
    int id;
    missingId: {
      id = R.id.attachment_button;
      // Lookups run in field order, and the first null stops the search. If several views are
      // absent, the error names only the earliest one.
      ImageButton attachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButton == null) {
        break missingId;
      }

      id = R.id.attachment_preview_image;
      ImageView attachmentPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewImage == null) {
        break missingId;
      }

      id = R.id.attachment_preview_layout;
      FrameLayout attachmentPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentPreviewLayout == null) {
        break missingId;
      }

      id = R.id.cancel_attachment_button;
      ImageButton cancelAttachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAttachmentButton == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.quick_replies;
      RecyclerView quickReplies = ViewBindings.findChildViewById(rootView, id);
      if (quickReplies == null) {
        break missingId;
      }

      id = R.id.quick_replies_label;
      TextView quickRepliesLabel = ViewBindings.findChildViewById(rootView, id);
      if (quickRepliesLabel == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.send_message_inputs;
      // Typed as EditText, so a view of any other class under this id triggers ClassCastException
      // here rather than the missing-view error.
      EditText sendMessageInputs = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageInputs == null) {
        break missingId;
      }

      id = R.id.send_progress;
      ProgressBar sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root passed in is kept as is, without a cast, so bind accepts any View that contains
      // all eleven ids among its descendants.
      return new ScreenMessageDetailsBinding(rootView, attachmentButton, attachmentPreviewImage, attachmentPreviewLayout, cancelAttachmentButton, messageList, quickReplies, quickRepliesLabel, sendButton, sendMessageInputs, sendProgress, toolbar);
    }
    // Example: with every view present except send_progress, id is R.id.send_progress here,
    // toolbar was never searched, and the exception message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
