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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * Typed references to the eight required views of view_sds_no_show_prevention. The root is a
 * CardView, and bind builds an instance only once all eight lookups have succeeded.
 */
@SuppressWarnings("unused")
@Instrumented
public final class SdsNoShowPreventionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkboxDontShowMessageAgain;

  @NonNull
  public final FrameLayout closeButton;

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

  private SdsNoShowPreventionBinding(@NonNull CardView rootView,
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
  public static SdsNoShowPreventionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the card is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdsNoShowPreventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the CardView itself. With attach set to true,
    // inflate would return parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.view_sds_no_show_prevention, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdsNoShowPreventionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id is left holding that view's id for
    // the error message below.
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

      // The cast requires the layout root to stay a CardView. Any other type throws
      // ClassCastException.
      return new SdsNoShowPreventionBinding((CardView) rootView, checkboxDontShowMessageAgain,
          closeButton, containerReminderText, content, footer, header, okButton, reminderText);
    }
    // A missing footer, for example, yields "Missing required view with ID:
    // com.norrino.pros:id/footer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
