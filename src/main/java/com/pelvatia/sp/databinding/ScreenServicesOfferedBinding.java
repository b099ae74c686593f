/*
 * Binds the services-offered form: two text inputs, each with its own TextInputLayout, a save
 * button and divider, a scrolling content area, and a toolbar built from a container, a back
 * button, a header and a view. inflate attaches the layout to the given parent and binds from it.
 * bind looks up thirteen IDs in alphabetical order of resource name and builds the instance only
 * when all are present. The first missing ID stops the lookups and raises an exception naming it.
 * Every field is final and non-null once built.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

@SuppressWarnings("all")
public final class ScreenServicesOfferedBinding implements ViewBinding {
  /**
   * Holds what bind received; for inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomButtonDivider;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The edit text and its enclosing TextInputLayout are separate fields found by separate IDs; the
   * binding keeps no link between them.
   */
  @NonNull
  public final TextInputEditText servicesNotOfferedInput;

  @NonNull
  public final ConstraintLayout servicesOfferedContent;

  @NonNull
  public final TextView servicesOfferedHeader;

  @NonNull
  public final TextInputEditText servicesOfferedInput;

  @NonNull
  public final TextInputLayout servicesOfferedWhatKindInputLayout;

  @NonNull
  public final TextInputLayout servicesOfferedWhatKindNotInputLayout;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView toolbarViewHeader;

  /**
   * Private; bind calls it only after all thirteen lookups succeed, so no argument reaches it as
   * null.
   */
  private ScreenServicesOfferedBinding(@NonNull View rootView,
      @NonNull View bottomButtonDivider, @NonNull Button saveButton,
      @NonNull ScrollView scrollView, @NonNull TextInputEditText servicesNotOfferedInput,
      @NonNull ConstraintLayout servicesOfferedContent, @NonNull TextView servicesOfferedHeader,
      @NonNull TextInputEditText servicesOfferedInput,
      @NonNull TextInputLayout servicesOfferedWhatKindInputLayout,
      @NonNull TextInputLayout servicesOfferedWhatKindNotInputLayout,
      @NonNull ImageView toolbarBackButton, @NonNull ConstraintLayout toolbarContainer,
      @NonNull View toolbarView, @NonNull TextView toolbarViewHeader) {
    this.rootView = rootView;
    this.bottomButtonDivider = bottomButtonDivider;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.servicesNotOfferedInput = servicesNotOfferedInput;
    this.servicesOfferedContent = servicesOfferedContent;
    this.servicesOfferedHeader = servicesOfferedHeader;
    this.servicesOfferedInput = servicesOfferedInput;
    this.servicesOfferedWhatKindInputLayout = servicesOfferedWhatKindInputLayout;
    this.servicesOfferedWhatKindNotInputLayout = servicesOfferedWhatKindNotInputLayout;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarContainer = toolbarContainer;
    this.toolbarView = toolbarView;
    this.toolbarViewHeader = toolbarViewHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenServicesOfferedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the layout is attached to parent and parent becomes the root that bind
    // searches.
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent here means the caller does not add the views itself.
    inflater.inflate(R.layout.screen_services_offered, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenServicesOfferedBinding bind(@NonNull View rootView) {
    // Left holding the last ID tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.bottom_button_divider;
      // Only descendants are searched: if rootView itself carried bottom_button_divider, this
      // lookup would still return null and fail.
      View bottomButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonDivider == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.services_not_offered_input;
      TextInputEditText servicesNotOfferedInput = ViewBindings.findChildViewById(rootView, id);
      if (servicesNotOfferedInput == null) {
        break missingId;
      }

      id = R.id.services_offered_content;
      ConstraintLayout servicesOfferedContent = ViewBindings.findChildViewById(rootView, id);
      if (servicesOfferedContent == null) {
        break missingId;
      }

      id = R.id.services_offered_header;
      TextView servicesOfferedHeader = ViewBindings.findChildViewById(rootView, id);
      if (servicesOfferedHeader == null) {
        break missingId;
      }

      id = R.id.services_offered_input;
      TextInputEditText servicesOfferedInput = ViewBindings.findChildViewById(rootView, id);
      if (servicesOfferedInput == null) {
        break missingId;
      }

      id = R.id.services_offered_what_kind_input_layout;
      // The variable's declared type sets the cast; a plain LinearLayout or other
      // non-TextInputLayout under this ID would throw ClassCastException here rather than the
      // missing-view error.
      TextInputLayout servicesOfferedWhatKindInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesOfferedWhatKindInputLayout == null) {
        break missingId;
      }

      id = R.id.services_offered_what_kind_not_input_layout;
      TextInputLayout servicesOfferedWhatKindNotInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicesOfferedWhatKindNotInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_back_button;
      ImageView toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.toolbar_view_header;
      TextView toolbarViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewHeader == null) {
        break missingId;
      }

      return new ScreenServicesOfferedBinding(rootView, bottomButtonDivider, saveButton, scrollView,
          servicesNotOfferedInput, servicesOfferedContent, servicesOfferedHeader,
          servicesOfferedInput, servicesOfferedWhatKindInputLayout,
          servicesOfferedWhatKindNotInputLayout, toolbarBackButton, toolbarContainer, toolbarView,
          toolbarViewHeader);
    }
    // Reached only by a break; every successful path returns before this line.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with services_offered_header absent, the six earlier lookups succeed, id stays
    // R.id.services_offered_header, and the exception reports that name, even if later views are
    // missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
