/*
 * Turns the uncalled-leads dialog layout into a typed binding: two views of text, a close image
 * and a MaterialButton under a ConstraintLayout root. The inflate overloads create the views from
 * the layout resource, then always go through bind. bind either returns a fully populated binding
 * or throws a NullPointerException naming a missing id. After construction the fields never
 * change.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norrino.pros.R;

public final class DialogUncalledLeadsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton contactHomeownersButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogUncalledLeadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull MaterialButton contactHomeownersButton,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contactHomeownersButton = contactHomeownersButton;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUncalledLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUncalledLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added with addView instead, and
    // bind runs whether or not it was attached.
    View root = inflater.inflate(R.layout.dialog_uncalled_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUncalledLeadsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order closeButton, contactHomeownersButton, message, title, and stop at
    // the first null. If both message and title are missing, only message is reported.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contactHomeownersButton;
      MaterialButton contactHomeownersButton = ViewBindings.findChildViewById(rootView, id);
      if (contactHomeownersButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogUncalledLeadsBinding((ConstraintLayout) rootView, closeButton,
          contactHomeownersButton, message, title);
    }
    // Converts the numeric id left in id into its resource name, so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
