/*
 * Binds a conversation card layout with a ConstraintLayout root and five text views. inflate
 * produces the view from the layout resource and calls bind. bind resolves the five IDs in a fixed
 * order and builds the binding only when every one is found, otherwise it throws with the first
 * missing ID's resource name.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Holds one final field per bound view, set only by the private constructor that bind calls after
 * every lookup has succeeded.
 */
public final class CardConversationBinding implements ViewBinding {
  /**
   * ConstraintLayout root, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView initials;

  @NonNull
  public final TextView leadType;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView name;

  private CardConversationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateTime, @NonNull TextView initials, @NonNull TextView leadType, @NonNull TextView messageText, @NonNull TextView name) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.initials = initials;
    this.leadType = leadType;
    this.messageText = messageText;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardConversationBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card root, not the parent. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.card_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardConversationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break reports the view that failed. For example,
    // if date_time, initials and lead_type are found but message_text is not, the message names
    // message_text and name is never looked up.
    missingId: {
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.initials;
      TextView initials = ViewBindings.findChildViewById(rootView, id);
      if (initials == null) {
        break missingId;
      }

      id = R.id.lead_type;
      TextView leadType = ViewBindings.findChildViewById(rootView, id);
      if (leadType == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Reached only when all five views exist. A root of any type other than ConstraintLayout
      // makes the cast throw.
      return new CardConversationBinding((ConstraintLayout) rootView, dateTime, initials, leadType, messageText, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
