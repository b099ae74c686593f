/*
 * Binds a conversation-row layout with the same ids as ListItemInboxChannelBinding, except that it
 * has no conversation_subtitle_shimmer and adds avatar_icon_text, with avatar_icon found as a
 * FrameLayout. bind checks all nine ids in order and throws on the first absent one. Both inflate
 * overloads end in bind, and the private constructor makes bind the only source of instances. The
 * views are held in public final fields set once in the constructor.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ListItemInboxConversationLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id as the channel row's MessagingAvatarView, but here it must be a FrameLayout
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout avatarIcon;

  /**
   * Only this row binds avatar_icon_text; a layout without it fails bind with that id named.
   */
  @NonNull
  public final TextView avatarIconText;

  @NonNull
  public final LinearLayout conversation;

  @NonNull
  public final TextView conversationBody;

  @NonNull
  public final TextView conversationSubtitle;

  @NonNull
  public final TextView conversationTime;

  @NonNull
  public final TextView conversationTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView unreadConversationDot;

  private ListItemInboxConversationLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarIcon, @NonNull TextView avatarIconText,
      @NonNull LinearLayout conversation, @NonNull TextView conversationBody,
      @NonNull TextView conversationSubtitle, @NonNull TextView conversationTime,
      @NonNull TextView conversationTitle, @NonNull View divider,
      @NonNull TextView unreadConversationDot) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.avatarIconText = avatarIconText;
    this.conversation = conversation;
    this.conversationBody = conversationBody;
    this.conversationSubtitle = conversationSubtitle;
    this.conversationTime = conversationTime;
    this.conversationTitle = conversationTitle;
    this.divider = divider;
    this.unreadConversationDot = unreadConversationDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemInboxConversationLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved; use the three-argument
    // overload with a parent and false to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemInboxConversationLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind sees the row's root; with attachToParent true the row is
    // added afterwards, and a null parent throws at addView.
    View root = inflater.inflate(R.layout.list_item_inbox_conversation_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemInboxConversationLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.avatar_icon;
      // The generic lookup is cast on assignment, so the type check and the null check together
      // decide whether bind succeeds.
      FrameLayout avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.avatar_icon_text;
      TextView avatarIconText = ViewBindings.findChildViewById(rootView, id);
      if (avatarIconText == null) {
        break missingId;
      }

      id = R.id.conversation;
      LinearLayout conversation = ViewBindings.findChildViewById(rootView, id);
      if (conversation == null) {
        break missingId;
      }

      id = R.id.conversation_body;
      TextView conversationBody = ViewBindings.findChildViewById(rootView, id);
      if (conversationBody == null) {
        break missingId;
      }

      id = R.id.conversation_subtitle;
      TextView conversationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationSubtitle == null) {
        break missingId;
      }

      id = R.id.conversation_time;
      TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
      if (conversationTime == null) {
        break missingId;
      }

      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.unread_conversation_dot;
      TextView unreadConversationDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadConversationDot == null) {
        break missingId;
      }

      // Every field is non-null at this point, as the @NonNull fields require; the root must be a
      // ConstraintLayout.
      return new ListItemInboxConversationLoadingBinding((ConstraintLayout) rootView, avatarIcon,
          avatarIconText, conversation, conversationBody, conversationSubtitle, conversationTime,
          conversationTitle, divider, unreadConversationDot);
    }
    // If avatar_icon is present but avatar_icon_text is not, id was last set to avatar_icon_text
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
