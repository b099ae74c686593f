/*
 * Binds the dialog_fingerprint_enroll layout, whose root is a FrameLayout, to typed fields for its
 * texts, card, fingerprint sensor view and password button. Callers either inflate a new tree,
 * optionally attaching it to a parent, or pass an existing tree to bind. Both paths end in bind,
 * which resolves six required children in order and throws a NullPointerException naming the first
 * one missing.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.redux.fingerprintsensor.FingerprintTouchSensorView;

public final class DialogFingerprintEnrollBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so that getRoot can return it without a cast; bind performs the one cast
   * needed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final CardView dialogCardView;

  @NonNull
  public final FingerprintTouchSensorView fingerprintView;

  @NonNull
  public final TextView promptConfirmPrint;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button usePassword;

  private DialogFingerprintEnrollBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull CardView dialogCardView, @NonNull FingerprintTouchSensorView fingerprintView,
      @NonNull TextView promptConfirmPrint, @NonNull TextView title, @NonNull Button usePassword) {
    this.rootView = rootView;
    this.content = content;
    this.dialogCardView = dialogCardView;
    this.fingerprintView = fingerprintView;
    this.promptConfirmPrint = promptConfirmPrint;
    this.title = title;
    this.usePassword = usePassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, which gives a standalone tree.
   */
  @NonNull
  public static DialogFingerprintEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced when
   * attaching.
   */
  @NonNull
  public static DialogFingerprintEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent can still supply
    // layout params for the new root. Attaching is done by hand below, so the new root, not
    // parent, is the view that gets bound.
    View root = inflater.inflate(R.layout.dialog_fingerprint_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintEnrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any missing view breaks out here with id left at the failed lookup, skipping the
    // construction; for example, a missing use_password button yields an exception naming
    // use_password.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_card_view;
      CardView dialogCardView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardView == null) {
        break missingId;
      }

      id = R.id.fingerprint_view;
      FingerprintTouchSensorView fingerprintView = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintView == null) {
        break missingId;
      }

      id = R.id.prompt_confirm_print;
      TextView promptConfirmPrint = ViewBindings.findChildViewById(rootView, id);
      if (promptConfirmPrint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.use_password;
      Button usePassword = ViewBindings.findChildViewById(rootView, id);
      if (usePassword == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a FrameLayout; any other root type throws
      // ClassCastException even after all lookups succeed.
      return new DialogFingerprintEnrollBinding((FrameLayout) rootView, content, dialogCardView,
          fingerprintView, promptConfirmPrint, title, usePassword);
    }
    // Turns the failed id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
