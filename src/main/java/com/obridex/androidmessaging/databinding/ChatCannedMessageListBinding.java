/*
 * Holds typed references to the views of the chat_canned_message_list layout, so callers need no
 * findViewById. Either inflate overload builds the layout and hands the root to bind. bind looks
 * up each required child by id and builds the binding only when all four are found; otherwise it
 * throws, naming the first missing id. The root view must be a ConstraintLayout, since bind casts
 * it.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ChatCannedMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cannedMessagesContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final CardView messageContentCard;

  @NonNull
  public final Guideline topGuideline;

  private ChatCannedMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cannedMessagesContainer, @NonNull TextView header,
      @NonNull CardView messageContentCard, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.cannedMessagesContainer = cannedMessagesContainer;
    this.header = header;
    this.messageContentCard = messageContentCard;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCannedMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCannedMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and attaching
    // happens below. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.chat_canned_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCannedMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the error names
      // canned_messages_container before header, and so on.
      id = R.id.canned_messages_container;
      LinearLayout cannedMessagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (cannedMessagesContainer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.message_content_card;
      CardView messageContentCard = ViewBindings.findChildViewById(rootView, id);
      if (messageContentCard == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new ChatCannedMessageListBinding((ConstraintLayout) rootView, cannedMessagesContainer,
          header, messageContentCard, topGuideline);
    }
    // Converts the stored id into its full resource name, such as one ending in id/header when the
    // header view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
