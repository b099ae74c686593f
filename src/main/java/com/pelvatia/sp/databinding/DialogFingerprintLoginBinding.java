/*
 * Binds the dialog_fingerprint_login layout, rooted in a FrameLayout, to typed fields for its
 * title, content text, card, fingerprint sensor view and password button. inflate creates the tree
 * and attaches it to a parent only on request, and every path then goes through bind. bind
 * resolves five required children in a fixed order and fails with a NullPointerException naming
 * the resource of the first one it cannot find.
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

public final class DialogFingerprintLoginBinding implements ViewBinding {
  /**
   * Declared as FrameLayout, which makes getRoot return that type; the cast happens once in bind.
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
  public final TextView title;

  @NonNull
  public final Button usePassword;

  private DialogFingerprintLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView content,
      @NonNull CardView dialogCardView, @NonNull FingerprintTouchSensorView fingerprintView,
      @NonNull TextView title, @NonNull Button usePassword) {
    this.rootView = rootView;
    this.content = content;
    this.dialogCardView = dialogCardView;
    this.fingerprintView = fingerprintView;
    this.title = title;
    this.usePassword = usePassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static DialogFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it receives the new root through
   * addView.
   */
  @NonNull
  public static DialogFingerprintLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if given, only provides layout params, and the
    // manual addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_fingerprint_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFingerprintLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block so the return is skipped and id still identifies the
    // missing view. If title were absent, content, card and fingerprint views would be found
    // first, and the exception would name title.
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

      // rootView must itself be a FrameLayout, otherwise this cast throws ClassCastException.
      return new DialogFingerprintLoginBinding((FrameLayout) rootView, content, dialogCardView,
          fingerprintView, title, usePassword);
    }
    // Looks up the resource name for the failed id to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
