/*
 * Gives typed access to the chat screen's views so callers need no repeated lookups. Callers
 * either inflate the layout, which hands the new root to bind, or call bind on an existing root.
 * bind looks up each required child in a fixed order and wraps the four included sub-layouts in
 * their own bindings. It builds the instance only after every lookup succeeds, so a returned
 * binding has every field set; the first missing view instead ends in an exception naming its
 * resource.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.obridex.androidmessaging.view.SwipeRefreshLayoutFixed;

public final class MessageChatViewLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot(); main holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingText;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so main and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Binding for an included sub-layout rather than a raw view; its own children are already
   * resolved once this instance exists.
   */
  @NonNull
  public final IncludeChatEmptyLayoutBinding messageEmptyLayout;

  @NonNull
  public final IncludeChatErrorLayoutBinding messageErrorLayout;

  @NonNull
  public final RecyclerView messageThread;

  @NonNull
  public final IncludeMessagingProjectDetailsBinding projectDetailsLayout;

  @NonNull
  public final SendMessageInputsBinding sendMessageInputs;

  @NonNull
  public final LinearLayout smartReplyContainer;

  /**
   * Held as the custom SwipeRefreshLayoutFixed type, so the view found under this ID must be that
   * class or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayoutFixed swipeContainer;

  private MessageChatViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingText, @NonNull ConstraintLayout main,
      @NonNull IncludeChatEmptyLayoutBinding messageEmptyLayout,
      @NonNull IncludeChatErrorLayoutBinding messageErrorLayout,
      @NonNull RecyclerView messageThread,
      @NonNull IncludeMessagingProjectDetailsBinding projectDetailsLayout,
      @NonNull SendMessageInputsBinding sendMessageInputs,
      @NonNull LinearLayout smartReplyContainer,
      @NonNull SwipeRefreshLayoutFixed swipeContainer) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.main = main;
    this.messageEmptyLayout = messageEmptyLayout;
    this.messageErrorLayout = messageErrorLayout;
    this.messageThread = messageThread;
    this.projectDetailsLayout = projectDetailsLayout;
    this.sendMessageInputs = sendMessageInputs;
    this.smartReplyContainer = smartReplyContainer;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageChatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets layout params from it, then
    // attaches separately; passing attachToParent true requires a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.message_chat_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageChatViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out of this labeled block on the first missing view, skipping construction
    // and falling through to the error path below.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID of the view
      // that was not found.
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Casts rather than searches; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.message_empty_layout;
      View messageEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageEmptyLayout == null) {
        break missingId;
      }
      // Nested bind checks the included layout's own children and can throw for one of them before
      // the remaining IDs here are checked.
      IncludeChatEmptyLayoutBinding binding_messageEmptyLayout = IncludeChatEmptyLayoutBinding.bind(messageEmptyLayout);

      id = R.id.message_error_layout;
      View messageErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageErrorLayout == null) {
        break missingId;
      }
      IncludeChatErrorLayoutBinding binding_messageErrorLayout = IncludeChatErrorLayoutBinding.bind(messageErrorLayout);

      id = R.id.message_thread;
      RecyclerView messageThread = ViewBindings.findChildViewById(rootView, id);
      if (messageThread == null) {
        break missingId;
      }

      id = R.id.project_details_layout;
      View projectDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsLayout == null) {
        break missingId;
      }
      IncludeMessagingProjectDetailsBinding binding_projectDetailsLayout = IncludeMessagingProjectDetailsBinding.bind(projectDetailsLayout);

      id = R.id.send_message_inputs;
      View sendMessageInputs = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageInputs == null) {
        break missingId;
      }
      SendMessageInputsBinding binding_sendMessageInputs = SendMessageInputsBinding.bind(sendMessageInputs);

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

      // Reached only when all eight lookups succeeded.
      return new MessageChatViewLayoutBinding((ConstraintLayout) rootView, loadingText, main,
          binding_messageEmptyLayout, binding_messageErrorLayout, messageThread,
          binding_projectDetailsLayout, binding_sendMessageInputs, smartReplyContainer,
          swipeContainer);
    }
    // getResourceName turns the saved int into a readable name; if message_thread were missing,
    // the message would end with a name such as com.obridex.androidmessaging:id/message_thread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
