/*
 * Binds the seven views of the registration error layout to typed fields: an action button, two
 * text labels, and a toolbar made of a container, an image, a header text and a plain view.
 * inflate attaches the layout to a caller-supplied parent and binds from that parent, so getRoot
 * returns that parent. bind looks up each id under its root in a fixed order. The result is either
 * a binding whose fields are all non-null or a NullPointerException naming the first id that was
 * absent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

public final class ScreenRegistrationErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView descriptionLabel;

  /**
   * Typed as ImageView, so the element with this id must be an ImageView or a subclass. A
   * different widget type here would fail the cast in bind.
   */
  @NonNull
  public final ImageView screenRegistrationErrorToolbarBackButton;

  @NonNull
  public final ConstraintLayout screenRegistrationErrorToolbarContainer;

  @NonNull
  public final TextView screenRegistrationErrorToolbarHeader;

  /**
   * Declared as a plain View, so whatever widget carries this id is accepted with no type
   * constraint.
   */
  @NonNull
  public final View screenRegistrationErrorToolbarView;

  @NonNull
  public final TextView subtitleLabel;

  /**
   * Private; bind is the only caller and supplies arguments that are already known to be non-null.
   */
  private ScreenRegistrationErrorBinding(@NonNull View rootView, @NonNull Button actionButton,
      @NonNull TextView descriptionLabel,
      @NonNull ImageView screenRegistrationErrorToolbarBackButton,
      @NonNull ConstraintLayout screenRegistrationErrorToolbarContainer,
      @NonNull TextView screenRegistrationErrorToolbarHeader,
      @NonNull View screenRegistrationErrorToolbarView, @NonNull TextView subtitleLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.descriptionLabel = descriptionLabel;
    this.screenRegistrationErrorToolbarBackButton = screenRegistrationErrorToolbarBackButton;
    this.screenRegistrationErrorToolbarContainer = screenRegistrationErrorToolbarContainer;
    this.screenRegistrationErrorToolbarHeader = screenRegistrationErrorToolbarHeader;
    this.screenRegistrationErrorToolbarView = screenRegistrationErrorToolbarView;
    this.subtitleLabel = subtitleLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRegistrationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, since the parent is both the attach target and the
    // view that bind searches.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent instead of returning a detached view, so bind below
    // operates on parent.
    inflater.inflate(R.layout.screen_registration_error, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenRegistrationErrorBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so the code after the labeled block knows which id
    // to report.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      // From here the ids use snake_case resource names while the fields use camelCase. The R.id
      // constant, not the field name, is what must match the layout.
      id = R.id.screen_registration_error_toolbar_back_button;
      ImageView screenRegistrationErrorToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (screenRegistrationErrorToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.screen_registration_error_toolbar_container;
      ConstraintLayout screenRegistrationErrorToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenRegistrationErrorToolbarContainer == null) {
        break missingId;
      }

      id = R.id.screen_registration_error_toolbar_header;
      TextView screenRegistrationErrorToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (screenRegistrationErrorToolbarHeader == null) {
        break missingId;
      }

      id = R.id.screen_registration_error_toolbar_view;
      View screenRegistrationErrorToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (screenRegistrationErrorToolbarView == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view of the expected type.
      return new ScreenRegistrationErrorBinding(rootView, actionButton, descriptionLabel,
          screenRegistrationErrorToolbarBackButton, screenRegistrationErrorToolbarContainer,
          screenRegistrationErrorToolbarHeader, screenRegistrationErrorToolbarView, subtitleLabel);
    }
    // Converts the numeric id into its full resource name so the thrown message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
