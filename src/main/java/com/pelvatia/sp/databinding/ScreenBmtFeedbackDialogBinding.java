/*
 * Gives typed access to the close icon, feedback text box, email text and send button of the
 * feedback dialog layout. inflate merges the layout into a supplied parent and binds that parent
 * as root. bind looks the four views up in order and throws, naming the first one that is absent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for screen_bmt_feedback_dialog.xml.
 */
public final class ScreenBmtFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeDialogBtn;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final TextView feedbackEmailText;

  @NonNull
  public final Button sendFeedbackBtn;

  private ScreenBmtFeedbackDialogBinding(@NonNull View rootView, @NonNull ImageView closeDialogBtn, @NonNull EditText feedbackEditText, @NonNull TextView feedbackEmailText, @NonNull Button sendFeedbackBtn) {
    this.rootView = rootView;
    this.closeDialogBtn = closeDialogBtn;
    this.feedbackEditText = feedbackEditText;
    this.feedbackEmailText = feedbackEmailText;
    this.sendFeedbackBtn = sendFeedbackBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBmtFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front with the argument's name, because with a null parent the inflater returns
    // an unattached view and bind would then fail on a null root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.screen_bmt_feedback_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenBmtFeedbackDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path can report which ID ended the search; for
    // example, it names close_dialog_btn if the very first lookup returns null.
    int id;
    missingId: {
      id = R.id.close_dialog_btn;
      ImageView closeDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogBtn == null) {
        break missingId;
      }

      id = R.id.feedback_edit_text;
      EditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = R.id.feedback_email_text;
      TextView feedbackEmailText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEmailText == null) {
        break missingId;
      }

      id = R.id.send_feedback_btn;
      Button sendFeedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new ScreenBmtFeedbackDialogBinding(rootView, closeDialogBtn, feedbackEditText, feedbackEmailText, sendFeedbackBtn);
    }
    // Converts the failing int ID into its resource name so the exception text identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
