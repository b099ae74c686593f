/*
 * Holds references to the user agreement screen's accept and decline buttons, texts, icon and
 * progress view. inflate attaches the screen_accept_user_agreement views directly into a required
 * parent and binds that parent, so the parent is the root. bind finds the seven children by id in
 * a fixed order and throws NullPointerException naming the first one missing.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

import java.util.Objects;

/**
 * A view binding for accept agreement screen layout (res/layout/screen_accept_user_agreement.xml)
 */
public final class ScreenAcceptUserAgreementBinding implements ViewBinding {
  /**
   * Set to whatever view bind received; through inflate it is the parent ViewGroup, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final TextView subheading;

  private ScreenAcceptUserAgreementBinding(@NonNull View rootView, @NonNull Button acceptButton,
      @NonNull Button declineButton, @NonNull TextView description, @NonNull TextView header,
      @NonNull ImageView icon, @NonNull MaterialProgressView progress,
      @NonNull TextView subheading) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.description = description;
    this.header = header;
    this.icon = icon;
    this.progress = progress;
    this.subheading = subheading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAcceptUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // Checked first because the layout is attached to this parent and then searched from it. A
    // null parent fails with the message "parent".
    Objects.requireNonNull(root, "parent");
    // The two-argument inflate adds the layout's views to root, which makes them findable from it
    // in bind.
    inflater.inflate(R.layout.screen_accept_user_agreement, root);
    return bind(root);
  }

  @NonNull
  public static ScreenAcceptUserAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out with id still holding the id just tried. For example, if
    // accept_button and decline_button are found but description is not, the message names
    // description, and header, icon, progress and subheading are never looked up.
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.decline_button;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subheading;
      TextView subheading = ViewBindings.findChildViewById(rootView, id);
      if (subheading == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field is non-null.
      return new ScreenAcceptUserAgreementBinding(rootView, acceptButton, declineButton,
          description, header, icon, progress, subheading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
