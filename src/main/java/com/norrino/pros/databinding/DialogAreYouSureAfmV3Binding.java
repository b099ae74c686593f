/*
 * Binds the confirmation dialog layout, with an error image, a background image, a title, a
 * message and two MaterialButtons for keeping the offer active or pausing leads. inflate builds
 * the view tree and passes its root to bind, which finds the six children by id in a fixed order.
 * bind returns a binding only when all six are present; otherwise it throws, naming the first
 * missing id.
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

/**
 * Provides a direct reference to each of the views within the "are you sure" confirmation dialog
 * for pausing leads
 */
public final class DialogAreYouSureAfmV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView error;

  /**
   * The binding attaches no listeners; any click handling is set on these button fields by the
   * code that uses it.
   */
  @NonNull
  public final MaterialButton keepMyOfferActiveButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView mintBg;

  @NonNull
  public final MaterialButton pauseLeadsButton;

  @NonNull
  public final TextView title;

  private DialogAreYouSureAfmV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView error, @NonNull MaterialButton keepMyOfferActiveButton,
      @NonNull TextView message, @NonNull ImageView mintBg, @NonNull MaterialButton pauseLeadsButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.error = error;
    this.keepMyOfferActiveButton = keepMyOfferActiveButton;
    this.message = message;
    this.mintBg = mintBg;
    this.pauseLeadsButton = pauseLeadsButton;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAreYouSureAfmV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAreYouSureAfmV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params; the manual add below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_are_you_sure_afm_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAreYouSureAfmV3Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If error, keepMyOfferActiveButton and message resolve but the background image does not, id
    // is R.id.mint_bg at the break, and pauseLeadsButton and title are never looked up.
    missingId: {
      id = R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.keepMyOfferActiveButton;
      MaterialButton keepMyOfferActiveButton = ViewBindings.findChildViewById(rootView, id);
      if (keepMyOfferActiveButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The layout id is mint_bg while the field is mintBg; the lookup uses the layout id.
      id = R.id.mint_bg;
      ImageView mintBg = ViewBindings.findChildViewById(rootView, id);
      if (mintBg == null) {
        break missingId;
      }

      id = R.id.pauseLeadsButton;
      MaterialButton pauseLeadsButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseLeadsButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DialogAreYouSureAfmV3Binding((ConstraintLayout) rootView, error,
          keepMyOfferActiveButton, message, mintBg, pauseLeadsButton, title);
    }
    // Converts the id that failed into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
