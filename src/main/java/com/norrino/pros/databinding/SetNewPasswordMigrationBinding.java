/*
 * Binds the fragment_set_new_password_migration layout, a FrameLayout root, to fourteen typed
 * fields: thirteen views found by id and a CustomToolbarBinding built from the subtree at
 * R.id.toolbar. The class name does not match the layout name, so searching by class name will not
 * lead to the layout; the link is the R.layout reference in inflate. bind resolves the ids in the
 * same order as the constructor parameters, stops at the first null and reports that id, so a
 * binding is only returned with every field set.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.input.AngiPasswordTextInput;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SetNewPasswordMigrationBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so bind's cast fails with ClassCastException if the layout's top
   * element is any other type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout callSupportClickableArea;

  @NonNull
  public final TextView callSupportTextview;

  @NonNull
  public final ImageView charBullet;

  @NonNull
  public final TextView emailBodyTextview;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final TextView minCharRequirement;

  @NonNull
  public final TextView needHelpTextview;

  @NonNull
  public final TextView passwordError;

  /**
   * Typed as AngiPasswordTextInput; a view of another type under password_input makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final AngiPasswordTextInput passwordInput;

  @NonNull
  public final ConstraintLayout passwordRequirementsContainer;

  @NonNull
  public final ImageView repeatedBullet;

  @NonNull
  public final TextView repeatedRequirement;

  @NonNull
  public final PrimaryButton setNewPasswordButton;

  /**
   * Holds the nested CustomToolbarBinding, not the toolbar view itself.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Private, so only bind creates instances, after each lookup has succeeded; the parameter order
   * matches the lookup order in bind.
   */
  private SetNewPasswordMigrationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout callSupportClickableArea, @NonNull TextView callSupportTextview,
      @NonNull ImageView charBullet, @NonNull TextView emailBodyTextview,
      @NonNull LinearLayout loadingIndicator, @NonNull TextView minCharRequirement,
      @NonNull TextView needHelpTextview, @NonNull TextView passwordError,
      @NonNull AngiPasswordTextInput passwordInput,
      @NonNull ConstraintLayout passwordRequirementsContainer, @NonNull ImageView repeatedBullet,
      @NonNull TextView repeatedRequirement, @NonNull PrimaryButton setNewPasswordButton,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.callSupportClickableArea = callSupportClickableArea;
    this.callSupportTextview = callSupportTextview;
    this.charBullet = charBullet;
    this.emailBodyTextview = emailBodyTextview;
    this.loadingIndicator = loadingIndicator;
    this.minCharRequirement = minCharRequirement;
    this.needHelpTextview = needHelpTextview;
    this.passwordError = passwordError;
    this.passwordInput = passwordInput;
    this.passwordRequirementsContainer = passwordRequirementsContainer;
    this.repeatedBullet = repeatedBullet;
    this.repeatedRequirement = repeatedRequirement;
    this.setNewPasswordButton = setNewPasswordButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetNewPasswordMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetNewPasswordMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout parameters; attachToParent true
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_set_new_password_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetNewPasswordMigrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Fourteen lookups run in order. The first null breaks out with id still naming it, and the
    // later ids are not checked.
    missingId: {
      id = R.id.call_support_clickable_area;
      LinearLayout callSupportClickableArea = ViewBindings.findChildViewById(rootView, id);
      if (callSupportClickableArea == null) {
        break missingId;
      }

      id = R.id.call_support_textview;
      TextView callSupportTextview = ViewBindings.findChildViewById(rootView, id);
      if (callSupportTextview == null) {
        break missingId;
      }

      id = R.id.char_bullet;
      ImageView charBullet = ViewBindings.findChildViewById(rootView, id);
      if (charBullet == null) {
        break missingId;
      }

      id = R.id.email_body_textview;
      TextView emailBodyTextview = ViewBindings.findChildViewById(rootView, id);
      if (emailBodyTextview == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.min_char_requirement;
      TextView minCharRequirement = ViewBindings.findChildViewById(rootView, id);
      if (minCharRequirement == null) {
        break missingId;
      }

      id = R.id.need_help_textview;
      TextView needHelpTextview = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTextview == null) {
        break missingId;
      }

      id = R.id.password_error;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.password_input;
      // findChildViewById takes its return type from this variable, so a mismatched view type
      // throws ClassCastException here rather than breaking out.
      AngiPasswordTextInput passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_requirements_container;
      ConstraintLayout passwordRequirementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordRequirementsContainer == null) {
        break missingId;
      }

      id = R.id.repeated_bullet;
      ImageView repeatedBullet = ViewBindings.findChildViewById(rootView, id);
      if (repeatedBullet == null) {
        break missingId;
      }

      id = R.id.repeated_requirement;
      TextView repeatedRequirement = ViewBindings.findChildViewById(rootView, id);
      if (repeatedRequirement == null) {
        break missingId;
      }

      id = R.id.set_new_password_button;
      PrimaryButton setNewPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (setNewPasswordButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because it is passed to CustomToolbarBinding.bind instead of being
      // stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs last, after all other views were found, so an exception from it is
      // raised only when the rest of the layout is complete.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Several TextView and LinearLayout parameters are adjacent, so a swapped argument would
      // still compile and wire the wrong view to a field.
      return new SetNewPasswordMigrationBinding((FrameLayout) rootView, callSupportClickableArea,
          callSupportTextview, charBullet, emailBodyTextview, loadingIndicator, minCharRequirement,
          needHelpTextview, passwordError, passwordInput, passwordRequirementsContainer,
          repeatedBullet, repeatedRequirement, setNewPasswordButton, binding_toolbar);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the id
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
