/*
 * Binds the views of the screen_add_associate_success layout to typed fields, which are either
 * filled from an existing view tree by bind or created by inflate. inflate adds the layout's views
 * into a parent the caller supplies, then passes that parent to bind. bind looks up each required
 * id under the root in a fixed order. It either returns an instance with all eight views set or
 * throws an exception naming the first id it could not find, so a returned binding never holds a
 * null field.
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

public final class ScreenAddAssociateSuccessBinding implements ViewBinding {
  /**
   * This is the view passed to bind. When the binding comes from inflate, it is the caller's
   * parent, not a view created by the inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button addAnotherAssociateButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button manageAssociatesBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView toolbarCloseButton;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final View toolbarView;

  @NonNull
  public final TextView toolbarViewHeader;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is already
   * known to be non-null.
   */
  private ScreenAddAssociateSuccessBinding(@NonNull View rootView,
      @NonNull Button addAnotherAssociateButton, @NonNull ImageView imageView,
      @NonNull Button manageAssociatesBtn, @NonNull TextView textView,
      @NonNull ImageView toolbarCloseButton, @NonNull ConstraintLayout toolbarContainer,
      @NonNull View toolbarView, @NonNull TextView toolbarViewHeader) {
    this.rootView = rootView;
    this.addAnotherAssociateButton = addAnotherAssociateButton;
    this.imageView = imageView;
    this.manageAssociatesBtn = manageAssociatesBtn;
    this.textView = textView;
    this.toolbarCloseButton = toolbarCloseButton;
    this.toolbarContainer = toolbarContainer;
    this.toolbarView = toolbarView;
    this.toolbarViewHeader = toolbarViewHeader;
  }

  /**
   * Returns the same view that bind received, which for inflate-built bindings is the parent the
   * caller passed in.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout's views to parent and makes parent the binding
   * root. Parent is therefore required, and the returned root is already in the hierarchy.
   */
  @NonNull
  public static ScreenAddAssociateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with a message naming parent, before any inflation work is done.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_add_associate_success, parent);
    return bind(parent);
  }

  /**
   * Accepts any tree that has every required id below rootView; other views in the tree are
   * ignored.
   */
  @NonNull
  public static ScreenAddAssociateSuccessBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Any missing view breaks out of this block to the error path, so reaching the return means
    // every lookup found its view.
    missingId: {
      id = R.id.add_another_associate_button;
      // The result type is inferred from the variable. A view with this id that is not a Button
      // therefore fails here with ClassCastException rather than yielding null.
      Button addAnotherAssociateButton = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherAssociateButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.manage_associates_btn;
      Button manageAssociatesBtn = ViewBindings.findChildViewById(rootView, id);
      if (manageAssociatesBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar_close_button;
      ImageView toolbarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCloseButton == null) {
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

      return new ScreenAddAssociateSuccessBinding(rootView, addAnotherAssociateButton, imageView,
          manageAssociatesBtn, textView, toolbarCloseButton, toolbarContainer, toolbarView,
          toolbarViewHeader);
    }
    // Example: if only the image view is absent, the lookups stop at the second one with id equal
    // to R.id.imageView. getResourceName then gives a name of the form package:id/imageView for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers must pass a tree built from this
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
