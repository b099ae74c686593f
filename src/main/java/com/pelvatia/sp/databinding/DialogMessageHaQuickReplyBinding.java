/*
 * Finds the close icon and the RecyclerView of the quick-reply dialog once inflate has put the
 * layout's views into the given parent. inflate checks the parent, inflates into it and calls bind
 * on it. bind looks up the two IDs in order and throws naming the first one it cannot find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Binding for dialog_message_ha_quick_reply, whose views are inflated straight into a caller's parent. The layout has no
 * root of its own, so getRoot() returns that parent.
 */
public final class DialogMessageHaQuickReplyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView messageHaQuickReplyCloseBtn;

  @NonNull
  public final RecyclerView messageHaQuickRepliesRv;

  private DialogMessageHaQuickReplyBinding(@NonNull View rootView, @NonNull ImageView messageHaQuickReplyCloseBtn, @NonNull RecyclerView messageHaQuickRepliesRv) {
    this.rootView = rootView;
    this.messageHaQuickReplyCloseBtn = messageHaQuickReplyCloseBtn;
    this.messageHaQuickRepliesRv = messageHaQuickRepliesRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageHaQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", since the views have nowhere to go
    // and bind needs it as its root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.dialog_message_ha_quick_reply, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogMessageHaQuickReplyBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so at a break it names the missing view; if
    // message_ha_quick_reply_close_btn is absent, the RecyclerView is never looked up.
    missingId: {
      id = R.id.message_ha_quick_reply_close_btn;
      ImageView messageHaQuickReplyCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageHaQuickReplyCloseBtn == null) {
        break missingId;
      }

      id = R.id.message_ha_quick_replies_rv;
      RecyclerView messageHaQuickRepliesRv = ViewBindings.findChildViewById(rootView, id);
      if (messageHaQuickRepliesRv == null) {
        break missingId;
      }

      return new DialogMessageHaQuickReplyBinding(rootView, messageHaQuickReplyCloseBtn, messageHaQuickRepliesRv);
    }
    // Reached only by a break; converts the stored ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
