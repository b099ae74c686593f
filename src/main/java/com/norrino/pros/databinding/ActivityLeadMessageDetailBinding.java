/*
 * Binds the six TextViews of the activity_lead_message_detail layout, whose root is a ScrollView,
 * to typed fields. inflate loads the layout without attaching it, adds it to a parent if asked,
 * and passes the root to bind. bind looks up each required child by ID in a fixed order and builds
 * the instance only when all six are found. The first missing child stops the search and raises a
 * NullPointerException that names its resource ID, so the children after it are not checked.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityLeadMessageDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView messageFromTv;

  @NonNull
  public final TextView messageReceiveSentDate;

  @NonNull
  public final TextView messageReceiveSentDateLabel;

  @NonNull
  public final TextView messageSubjectTv;

  @NonNull
  public final TextView messageToTv;

  @NonNull
  public final TextView messageTv;

  /**
   * Private, so instances come only from bind, which passes a view it has already found for every
   * argument.
   */
  private ActivityLeadMessageDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView messageFromTv, @NonNull TextView messageReceiveSentDate,
      @NonNull TextView messageReceiveSentDateLabel, @NonNull TextView messageSubjectTv,
      @NonNull TextView messageToTv, @NonNull TextView messageTv) {
    this.rootView = rootView;
    this.messageFromTv = messageFromTv;
    this.messageReceiveSentDate = messageReceiveSentDate;
    this.messageReceiveSentDateLabel = messageReceiveSentDateLabel;
    this.messageSubjectTv = messageSubjectTv;
    this.messageToTv = messageToTv;
    this.messageTv = messageTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the root is neither attached nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached on purpose, so the returned view is the layout root that bind expects and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_lead_message_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadMessageDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID that failed and the message
    // below can name it.
    int id;
    missingId: {
      // Lookups run in this order. If both message_from_tv and message_tv are missing, only
      // message_from_tv is reported.
      id = R.id.message_from_tv;
      TextView messageFromTv = ViewBindings.findChildViewById(rootView, id);
      if (messageFromTv == null) {
        break missingId;
      }

      id = R.id.message_receive_sent_date;
      TextView messageReceiveSentDate = ViewBindings.findChildViewById(rootView, id);
      if (messageReceiveSentDate == null) {
        break missingId;
      }

      id = R.id.message_receive_sent_date_label;
      TextView messageReceiveSentDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageReceiveSentDateLabel == null) {
        break missingId;
      }

      id = R.id.message_subject_tv;
      TextView messageSubjectTv = ViewBindings.findChildViewById(rootView, id);
      if (messageSubjectTv == null) {
        break missingId;
      }

      id = R.id.message_to_tv;
      TextView messageToTv = ViewBindings.findChildViewById(rootView, id);
      if (messageToTv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView and throws ClassCastException
      // otherwise.
      return new ActivityLeadMessageDetailBinding((ScrollView) rootView, messageFromTv,
          messageReceiveSentDate, messageReceiveSentDateLabel, messageSubjectTv, messageToTv,
          messageTv);
    }
    // getResourceName gives the full name, such as package:id/message_tv, which is clearer than
    // the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
