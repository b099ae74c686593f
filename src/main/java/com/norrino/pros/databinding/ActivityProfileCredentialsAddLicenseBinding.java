/*
 * Connects the add-license screen's layout to typed fields. inflate creates the tree from
 * R.layout.activity_profile_credentials_add_license, and bind resolves eleven descendants by ID
 * before building the binding around the FrameLayout root. Both the ScrollView form area, with its
 * inputs and selector containers, and a separate submitted container with its close button are
 * reachable through these fields. Nothing changes after construction, so every field stays tied to
 * the single tree that was bound.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrino.pros.R;

public final class ActivityProfileCredentialsAddLicenseBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a FrameLayout cast; getRoot() returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ScrollView found by ID below the root, not the root itself, which is a FrameLayout here.
   */
  @NonNull
  public final ScrollView addLicenseContainer;

  @NonNull
  public final TextView expiration;

  @NonNull
  public final LinearLayout expirationContainer;

  @NonNull
  public final TextInputEditText licenseNumberInput;

  @NonNull
  public final TextView licenseState;

  /**
   * Typed as Button, so the layout element with this ID must be a Button or subclass. Otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button licenseSubmittedCloseButton;

  @NonNull
  public final LinearLayout licenseSubmittedContainer;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final LinearLayout stateContainer;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout typeContainer;

  private ActivityProfileCredentialsAddLicenseBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView addLicenseContainer, @NonNull TextView expiration,
      @NonNull LinearLayout expirationContainer, @NonNull TextInputEditText licenseNumberInput,
      @NonNull TextView licenseState, @NonNull Button licenseSubmittedCloseButton,
      @NonNull LinearLayout licenseSubmittedContainer, @NonNull TextInputEditText nameInput,
      @NonNull LinearLayout stateContainer, @NonNull TextView type,
      @NonNull LinearLayout typeContainer) {
    this.rootView = rootView;
    this.addLicenseContainer = addLicenseContainer;
    this.expiration = expiration;
    this.expirationContainer = expirationContainer;
    this.licenseNumberInput = licenseNumberInput;
    this.licenseState = licenseState;
    this.licenseSubmittedCloseButton = licenseSubmittedCloseButton;
    this.licenseSubmittedContainer = licenseSubmittedContainer;
    this.nameInput = nameInput;
    this.stateContainer = stateContainer;
    this.type = type;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCredentialsAddLicenseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is created with no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileCredentialsAddLicenseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while keeping attachToRoot false gives the root layout params that match
    // parent but leaves adding it to the code below.
    View root = inflater.inflate(R.layout.activity_profile_credentials_add_license, parent, false);
    // parent is dereferenced here with no null check, so a true attachToParent requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileCredentialsAddLicenseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing breaks out of this block with id naming the missing view.
    // Falling past the block therefore always means a failure, and the return inside is reached
    // only when all eleven views exist.
    missingId: {
      id = R.id.add_license_container;
      // The generic return type is narrowed by this assignment, so a view found under this ID but
      // of another class fails with ClassCastException rather than a missing-view error.
      ScrollView addLicenseContainer = ViewBindings.findChildViewById(rootView, id);
      if (addLicenseContainer == null) {
        break missingId;
      }

      id = R.id.expiration;
      TextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.expiration_container;
      LinearLayout expirationContainer = ViewBindings.findChildViewById(rootView, id);
      if (expirationContainer == null) {
        break missingId;
      }

      id = R.id.license_number_input;
      TextInputEditText licenseNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (licenseNumberInput == null) {
        break missingId;
      }

      id = R.id.license_state;
      TextView licenseState = ViewBindings.findChildViewById(rootView, id);
      if (licenseState == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if several views are missing, only the first one, by
      // this order, appears in the exception.
      id = R.id.license_submitted_close_button;
      Button licenseSubmittedCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (licenseSubmittedCloseButton == null) {
        break missingId;
      }

      id = R.id.license_submitted_container;
      LinearLayout licenseSubmittedContainer = ViewBindings.findChildViewById(rootView, id);
      if (licenseSubmittedContainer == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.state_container;
      LinearLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_container;
      LinearLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // rootView must actually be a FrameLayout; a layout whose top element is some other view
      // group passes all lookups and then fails this cast.
      return new ActivityProfileCredentialsAddLicenseBinding((FrameLayout) rootView,
          addLicenseContainer, expiration, expirationContainer, licenseNumberInput, licenseState,
          licenseSubmittedCloseButton, licenseSubmittedContainer, nameInput, stateContainer, type,
          typeContainer);
    }
    // getResourceName yields a package-qualified name. For example, a missing state_container
    // gives a message ending in id/state_container, which is more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here keeps the non-null promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
