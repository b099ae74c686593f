/*
 * Binds a chat message row, a RelativeLayout holding six child views, to typed fields so callers
 * avoid repeated view lookups. inflate inflates the layout and passes the root to bind, and
 * callers that already hold a root can call bind directly. bind finds the children in a fixed
 * order and either builds the instance through the private constructor or throws with the resource
 * name of the first id it could not find. The fields are final, so each instance stays tied to the
 * root it was built from.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * The constructor is private, so an instance can only come from bind, and only once all six
 * lookups have returned a view.
 */
@Instrumented
public final class ChatMessageUserBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateStamp;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout messageCard;

  @NonNull
  public final ImageView notDeliveredIcon;

  @NonNull
  public final TextView notDeliveredText;

  @NonNull
  public final TextView statusText;

  private ChatMessageUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateStamp,
      @NonNull TextView message, @NonNull LinearLayout messageCard,
      @NonNull ImageView notDeliveredIcon, @NonNull TextView notDeliveredText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.dateStamp = dateStamp;
    this.message = message;
    this.messageCard = messageCard;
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
  public static ChatMessageUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root's layout parameters be built for
    // that parent; the addView below then attaches it only when asked, and bind sees the same root
    // in both cases.
    View root = inflater.inflate(R.layout.chat_message_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date_stamp;
      TextView dateStamp = ViewBindings.findChildViewById(rootView, id);
      if (dateStamp == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.messageCard;
      LinearLayout messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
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

      // The cast requires a RelativeLayout root, so a root of another type fails with
      // ClassCastException even after all six children were found.
      return new ChatMessageUserBinding((RelativeLayout) rootView, dateStamp, message, messageCard,
          notDeliveredIcon, notDeliveredText, statusText);
    }
    // Reached only by a break. For example, if date_stamp is found but message is not, id still
    // holds the message id, the exception reports that name, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
