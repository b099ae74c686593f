/*
 * Binds the screen_add_associate layout, whose root must be a ConstraintLayout, and exposes its
 * nine identified child views as final fields. Both inflate overloads build the view tree without
 * attaching it during inflation, optionally add it to a parent, and then pass the root to bind.
 * bind looks up each view by ID in a fixed order and throws a NullPointerException naming the
 * first ID it cannot find. A binding is therefore only ever built with every field set.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvatia.sp.R;

public final class ScreenAddAssociateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addAssociateContent;

  @NonNull
  public final Button toolbarBackButton;

  @NonNull
  public final TextView addAssociateHeader;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final CheckBox makeUserAdminCb;

  @NonNull
  public final Button addAssociateButton;

  @NonNull
  public final ProgressBar progressBar;

  private ScreenAddAssociateBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addAssociateContent, @NonNull Button toolbarBackButton, @NonNull TextView addAssociateHeader, @NonNull TextInputEditText firstNameInput, @NonNull TextInputEditText lastNameInput, @NonNull TextInputEditText emailInput, @NonNull CheckBox makeUserAdminCb, @NonNull Button addAssociateButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addAssociateContent = addAssociateContent;
    this.toolbarBackButton = toolbarBackButton;
    this.addAssociateHeader = addAssociateHeader;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.emailInput = emailInput;
    this.makeUserAdminCb = makeUserAdminCb;
    this.addAssociateButton = addAssociateButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAddAssociateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. With a null parent, LayoutInflater
    // does not turn the root's layout attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAddAssociateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root.
    // Attaching, if requested, happens through addView below.
    View root = inflater.inflate(R.layout.screen_add_associate, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAddAssociateBinding bind(@NonNull View rootView) {
    int id;
    // The block exists only so that a break can skip the constructor call. id keeps the last ID
    // tried for the error message.
    missingId: {
      id = R.id.add_associate_content;
      LinearLayout addAssociateContent = ViewBindings.findChildViewById(rootView, id);
      if (addAssociateContent == null) {
        break missingId;
      }

      id = R.id.toolbar_back_button;
      Button toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.add_associate_header;
      TextView addAssociateHeader = ViewBindings.findChildViewById(rootView, id);
      if (addAssociateHeader == null) {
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

      id = R.id.email_input;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.make_user_admin_cb;
      CheckBox makeUserAdminCb = ViewBindings.findChildViewById(rootView, id);
      if (makeUserAdminCb == null) {
        break missingId;
      }

      id = R.id.add_associate_button;
      Button addAssociateButton = ViewBindings.findChildViewById(rootView, id);
      if (addAssociateButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is what allows the constructor to
      // keep all fields @NonNull.
      return new ScreenAddAssociateBinding((ConstraintLayout) rootView, addAssociateContent, toolbarBackButton, addAssociateHeader, firstNameInput, lastNameInput, emailInput, makeUserAdminCb, addAssociateButton, progressBar);
    }
    // Converts the failing integer ID into its qualified resource name, so the exception
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
