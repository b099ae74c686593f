/*
 * Maps the screen_sms_enrollment layout, rooted in a ConstraintLayout, onto seven typed views: a
 * ProgressBar, three TextViews, a TextInputEditText and two Buttons. The inflate overloads produce
 * a view and pass it to bind. bind looks up each id in turn and only then calls the private
 * constructor, so every public field is non-null on any instance it hands out.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvatia.sp.R;

public final class ScreenSmsEnrollmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView smsMobileNumberEditTextHeader;

  @NonNull
  public final TextView smsMobileNumberEditErrorText;

  /**
   * Typed as the Material TextInputEditText rather than a plain EditText, so the view under this
   * id must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextInputEditText smsMobileNumberEditText;

  @NonNull
  public final Button smsEnrollmentDialogCloseBtn;

  @NonNull
  public final Button enableSmsBtn;

  @NonNull
  public final TextView smsEnrollmentPolicyText;

  /**
   * Private, so bind is the only way to create an instance; it stores the views exactly as bind
   * found them and does no checks of its own.
   */
  private ScreenSmsEnrollmentBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress, @NonNull TextView smsMobileNumberEditTextHeader, @NonNull TextView smsMobileNumberEditErrorText, @NonNull TextInputEditText smsMobileNumberEditText, @NonNull Button smsEnrollmentDialogCloseBtn, @NonNull Button enableSmsBtn, @NonNull TextView smsEnrollmentPolicyText) {
    this.rootView = rootView;
    this.progress = progress;
    this.smsMobileNumberEditTextHeader = smsMobileNumberEditTextHeader;
    this.smsMobileNumberEditErrorText = smsMobileNumberEditErrorText;
    this.smsMobileNumberEditText = smsMobileNumberEditText;
    this.smsEnrollmentDialogCloseBtn = smsEnrollmentDialogCloseBtn;
    this.enableSmsBtn = enableSmsBtn;
    this.smsEnrollmentPolicyText = smsEnrollmentPolicyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSmsEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller must add getRoot()
    // to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSmsEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root rather than parent;
    // attachment follows through addView, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.screen_sms_enrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSmsEnrollmentBinding bind(@NonNull View rootView) {
    int id;
    // With progress and the header found but sms_mobile_number_edit_error_text absent, the break
    // leaves id at that error-text id, the four later lookups never run, and the message names
    // that view.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sms_mobile_number_edit_text_header;
      TextView smsMobileNumberEditTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (smsMobileNumberEditTextHeader == null) {
        break missingId;
      }

      id = R.id.sms_mobile_number_edit_error_text;
      TextView smsMobileNumberEditErrorText = ViewBindings.findChildViewById(rootView, id);
      if (smsMobileNumberEditErrorText == null) {
        break missingId;
      }

      id = R.id.sms_mobile_number_edit_text;
      TextInputEditText smsMobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (smsMobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.sms_enrollment_dialog_close_btn;
      Button smsEnrollmentDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsEnrollmentDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.enable_sms_btn;
      Button enableSmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (enableSmsBtn == null) {
        break missingId;
      }

      id = R.id.sms_enrollment_policy_text;
      TextView smsEnrollmentPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (smsEnrollmentPolicyText == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a ConstraintLayout; the lookups only check its
      // descendants, so a wrong root type surfaces here as ClassCastException.
      return new ScreenSmsEnrollmentBinding((ConstraintLayout) rootView, progress, smsMobileNumberEditTextHeader, smsMobileNumberEditErrorText, smsMobileNumberEditText, smsEnrollmentDialogCloseBtn, enableSmsBtn, smsEnrollmentPolicyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the view's
    // resource name, never as a null field on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
