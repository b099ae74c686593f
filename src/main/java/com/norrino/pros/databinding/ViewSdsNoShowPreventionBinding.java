/*
 * Binds the no-show prevention card view_sds_no_show_prevention to typed fields. inflate creates
 * the tree under a CardView root, and bind resolves the header, content and footer sections plus
 * the checkbox, close and OK controls by id. The caller wires listeners and text through the
 * returned fields; a missing id ends binding with an exception naming it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewSdsNoShowPreventionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkboxDontShowMessageAgain;

  /**
   * Despite being called a button, this is a FrameLayout, so click handling must be set on the
   * frame itself.
   */
  @NonNull
  public final FrameLayout closeButton;

  /**
   * Found by R.id.container_reminder_text and held beside reminderText; both must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout containerReminderText;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView reminderText;

  private ViewSdsNoShowPreventionBinding(@NonNull CardView rootView,
      @NonNull CheckBox checkboxDontShowMessageAgain, @NonNull FrameLayout closeButton,
      @NonNull LinearLayout containerReminderText, @NonNull LinearLayout content,
      @NonNull LinearLayout footer, @NonNull RelativeLayout header, @NonNull Button okButton,
      @NonNull TextView reminderText) {
    this.rootView = rootView;
    this.checkboxDontShowMessageAgain = checkboxDontShowMessageAgain;
    this.closeButton = closeButton;
    this.containerReminderText = containerReminderText;
    this.content = content;
    this.footer = footer;
    this.header = header;
    this.okButton = okButton;
    this.reminderText = reminderText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSdsNoShowPreventionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSdsNoShowPreventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields layout params for that parent without
    // attaching. The addView below attaches it and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_sds_no_show_prevention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSdsNoShowPreventionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order is checkbox, close, reminder container, content, footer, header, OK, reminder
    // text. Binding stops at the first gap, so a layout missing only the footer reports footer
    // even though the later views are present.
    missingId: {
      id = R.id.checkbox_dont_show_message_again;
      CheckBox checkboxDontShowMessageAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDontShowMessageAgain == null) {
        break missingId;
      }

      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container_reminder_text;
      LinearLayout containerReminderText = ViewBindings.findChildViewById(rootView, id);
      if (containerReminderText == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.reminder_text;
      TextView reminderText = ViewBindings.findChildViewById(rootView, id);
      if (reminderText == null) {
        break missingId;
      }

      // The CardView cast comes last, so a wrong root type is reported only when every child id
      // resolved.
      return new ViewSdsNoShowPreventionBinding((CardView) rootView, checkboxDontShowMessageAgain,
          closeButton, containerReminderText, content, footer, header, okButton, reminderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
