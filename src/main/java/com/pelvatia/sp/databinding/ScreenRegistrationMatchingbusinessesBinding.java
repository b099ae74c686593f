/*
 * Binds the matching-businesses registration layout to typed fields: two linear layouts, a list
 * view, a continue button, a progress view, a subtitle, and a toolbar group made of a container,
 * an image, a header text and a plain view. inflate attaches the layout to a non-null parent and
 * binds from that parent. bind resolves each id under its root in declaration order. Either all
 * ten views are found and wrapped in a binding, or a NullPointerException names the first missing
 * id, so a partly filled instance never exists.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

import java.util.Objects;

public final class ScreenRegistrationMatchingbusinessesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomContent;

  @NonNull
  public final Button continueButton;

  /**
   * Only the ListView reference is held. Its adapter and rows are not set or read here.
   */
  @NonNull
  public final ListView matchingListView;

  /**
   * The lookup for this field succeeds only if the view with R.id.progress is a
   * MaterialProgressView or a subclass of it.
   */
  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final ImageView registerBusinessToolbarBackButton;

  @NonNull
  public final ConstraintLayout registerBusinessToolbarContainer;

  @NonNull
  public final TextView registerBusinessToolbarHeader;

  /**
   * Declared as a plain View, so any widget type carrying this id is accepted.
   */
  @NonNull
  public final View registerBusinessToolbarView;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final LinearLayout topContent;

  /**
   * Private, so every instance goes through bind and receives only non-null, correctly typed
   * views.
   */
  private ScreenRegistrationMatchingbusinessesBinding(@NonNull View rootView,
      @NonNull LinearLayout bottomContent, @NonNull Button continueButton,
      @NonNull ListView matchingListView, @NonNull MaterialProgressView progress,
      @NonNull ImageView registerBusinessToolbarBackButton,
      @NonNull ConstraintLayout registerBusinessToolbarContainer,
      @NonNull TextView registerBusinessToolbarHeader,
      @NonNull View registerBusinessToolbarView, @NonNull TextView subtitleLabel,
      @NonNull LinearLayout topContent) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.continueButton = continueButton;
    this.matchingListView = matchingListView;
    this.progress = progress;
    this.registerBusinessToolbarBackButton = registerBusinessToolbarBackButton;
    this.registerBusinessToolbarContainer = registerBusinessToolbarContainer;
    this.registerBusinessToolbarHeader = registerBusinessToolbarHeader;
    this.registerBusinessToolbarView = registerBusinessToolbarView;
    this.subtitleLabel = subtitleLabel;
    this.topContent = topContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRegistrationMatchingbusinessesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent". Without a parent there would be
    // nothing to attach to or search.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the views to parent, so parent is what bind searches and
    // what getRoot later returns.
    inflater.inflate(R.layout.screen_registration_matchingbusinesses, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenRegistrationMatchingbusinessesBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. On a break it is the id reported in the exception.
    int id;
    // The labeled block gives all ten checks one shared failure path: break skips the return and
    // lands on the error code below.
    missingId: {
      id = R.id.bottomContent;
      LinearLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.matchingListView;
      // The generic lookup casts to ListView on assignment. A view with this id of another type
      // throws ClassCastException instead of returning null.
      ListView matchingListView = ViewBindings.findChildViewById(rootView, id);
      if (matchingListView == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Snake_case resource ids map to camelCase fields. The R.id constant is what must exist in
      // the layout.
      id = R.id.register_business_toolbar_back_button;
      ImageView registerBusinessToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (registerBusinessToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.register_business_toolbar_container;
      ConstraintLayout registerBusinessToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerBusinessToolbarContainer == null) {
        break missingId;
      }

      id = R.id.register_business_toolbar_header;
      TextView registerBusinessToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (registerBusinessToolbarHeader == null) {
        break missingId;
      }

      id = R.id.register_business_toolbar_view;
      View registerBusinessToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (registerBusinessToolbarView == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.topContent;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      // Reached only when every lookup in the block found its view.
      return new ScreenRegistrationMatchingbusinessesBinding(rootView, bottomContent,
          continueButton, matchingListView, progress, registerBusinessToolbarBackButton,
          registerBusinessToolbarContainer, registerBusinessToolbarHeader, registerBusinessToolbarView,
          subtitleLabel, topContent);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
