/*
 * Exposes the views of the email tab form: the category chips list and its error text, five text
 * inputs, a scroll view, a progress overlay, a send button and two services buttons, under a
 * FrameLayout root. The inflate overloads create the layout detached, optionally add it to parent,
 * and pass the root to bind. bind resolves twelve IDs in order and throws a NullPointerException
 * naming the first that is absent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvatia.sp.R;

public final class ScreenRarEmailTabBinding implements ViewBinding {
  /**
   * This is the layout root; bind casts the view it receives to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categoryChips;

  @NonNull
  public final TextView categoryError;

  @NonNull
  public final TextInputEditText descriptionInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final NestedScrollView emailScrollview;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText phoneInput;

  /**
   * Here progress is bound as a FrameLayout, not a progress widget, so only FrameLayout members
   * are available through this field.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Button servicesNo;

  @NonNull
  public final Button servicesYes;

  private ScreenRarEmailTabBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView categoryChips, @NonNull TextView categoryError, @NonNull TextInputEditText descriptionInput, @NonNull TextInputEditText emailInput, @NonNull NestedScrollView emailScrollview, @NonNull TextInputEditText firstNameInput, @NonNull TextInputEditText lastNameInput, @NonNull TextInputEditText phoneInput, @NonNull FrameLayout progress, @NonNull Button sendButton, @NonNull Button servicesNo, @NonNull Button servicesYes) {
    this.rootView = rootView;
    this.categoryChips = categoryChips;
    this.categoryError = categoryError;
    this.descriptionInput = descriptionInput;
    this.emailInput = emailInput;
    this.emailScrollview = emailScrollview;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.phoneInput = phoneInput;
    this.progress = progress;
    this.sendButton = sendButton;
    this.servicesNo = servicesNo;
    this.servicesYes = servicesYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRarEmailTabBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a detached root with no parent; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRarEmailTabBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag, so bind receives the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.screen_rar_email_tab, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRarEmailTabBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it names the missing view. With
    // several views absent, the earliest in this sequence is reported; for example, email_input is
    // reported before send_button.
    missingId: {
      id = R.id.category_chips;
      RecyclerView categoryChips = ViewBindings.findChildViewById(rootView, id);
      if (categoryChips == null) {
        break missingId;
      }

      id = R.id.category_error;
      TextView categoryError = ViewBindings.findChildViewById(rootView, id);
      if (categoryError == null) {
        break missingId;
      }

      id = R.id.description_input;
      TextInputEditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.email_scrollview;
      NestedScrollView emailScrollview = ViewBindings.findChildViewById(rootView, id);
      if (emailScrollview == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup casts to FrameLayout, so a view of another type under this ID fails
      // with ClassCastException instead of returning null.
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.services_no;
      Button servicesNo = ViewBindings.findChildViewById(rootView, id);
      if (servicesNo == null) {
        break missingId;
      }

      id = R.id.services_yes;
      Button servicesYes = ViewBindings.findChildViewById(rootView, id);
      if (servicesYes == null) {
        break missingId;
      }

      // This is reached only once all twelve lookups succeed; the cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new ScreenRarEmailTabBinding((FrameLayout) rootView, categoryChips, categoryError, descriptionInput, emailInput, emailScrollview, firstNameInput, lastNameInput, phoneInput, progress, sendButton, servicesNo, servicesYes);
    }
    // This converts the integer ID to a name like com.pelvatia.sp:id/phone_input for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
