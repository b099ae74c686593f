/*
 * Gives typed access to twenty-two views of the screen_rar_text_tab layout, whose root is a
 * FrameLayout. Both inflate overloads create that root detached, optionally add it to a parent,
 * and hand it to bind. bind walks the required IDs one by one and either builds the binding with
 * all of them or throws a NullPointerException naming the first one it could not find. All fields
 * are final and set only in the private constructor, so a binding never changes which views it
 * points at.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvatia.sp.R;

public final class ScreenRarTextTabBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which already returns it as a FrameLayout, so
   * they need no cast.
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
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextView photoError;

  @NonNull
  public final ConstraintLayout photoList;

  @NonNull
  public final TextView photoListOwnerText;

  @NonNull
  public final RecyclerView photoListRv;

  /**
   * Bound as a FrameLayout in this layout, while other bindings in this package look up the same
   * R.id.progress as a ProgressBar. Each search is confined to its own rootView, so the shared ID
   * name does not clash.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final TextInputEditText projectDescriptionInput;

  @NonNull
  public final Button projectNoBtn;

  @NonNull
  public final ConstraintLayout projectSectionContainer;

  @NonNull
  public final TextInputEditText projectTitleInput;

  @NonNull
  public final Button projectYesBtn;

  @NonNull
  public final Button servicesNo;

  @NonNull
  public final Button servicesYes;

  @NonNull
  public final NestedScrollView textScrollview;

  @NonNull
  public final ConstraintLayout uploadMorePhotosBox;

  @NonNull
  public final ConstraintLayout uploadPhotosBox;

  /**
   * Private so that bind is the only way to build a binding, and bind passes in only views it has
   * already checked for null.
   */
  private ScreenRarTextTabBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView categoryChips, @NonNull TextView categoryError, @NonNull TextInputEditText descriptionInput, @NonNull TextInputEditText firstNameInput, @NonNull TextInputEditText lastNameInput, @NonNull Button nextButton, @NonNull TextInputEditText phoneInput, @NonNull TextView photoError, @NonNull ConstraintLayout photoList, @NonNull TextView photoListOwnerText, @NonNull RecyclerView photoListRv, @NonNull FrameLayout progress, @NonNull TextInputEditText projectDescriptionInput, @NonNull Button projectNoBtn, @NonNull ConstraintLayout projectSectionContainer, @NonNull TextInputEditText projectTitleInput, @NonNull Button projectYesBtn, @NonNull Button servicesNo, @NonNull Button servicesYes, @NonNull NestedScrollView textScrollview, @NonNull ConstraintLayout uploadMorePhotosBox, @NonNull ConstraintLayout uploadPhotosBox) {
    this.rootView = rootView;
    this.categoryChips = categoryChips;
    this.categoryError = categoryError;
    this.descriptionInput = descriptionInput;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.nextButton = nextButton;
    this.phoneInput = phoneInput;
    this.photoError = photoError;
    this.photoList = photoList;
    this.photoListOwnerText = photoListOwnerText;
    this.photoListRv = photoListRv;
    this.progress = progress;
    this.projectDescriptionInput = projectDescriptionInput;
    this.projectNoBtn = projectNoBtn;
    this.projectSectionContainer = projectSectionContainer;
    this.projectTitleInput = projectTitleInput;
    this.projectYesBtn = projectYesBtn;
    this.servicesNo = servicesNo;
    this.servicesYes = servicesYes;
    this.textScrollview = textScrollview;
    this.uploadMorePhotosBox = uploadMorePhotosBox;
    this.uploadPhotosBox = uploadPhotosBox;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, which Java permits as a covariant
   * override.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRarTextTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a detached root; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRarTextTabBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only so the root's layout parameters can be resolved against it.
    // Attaching is left to the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.screen_rar_text_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRarTextTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view. For example, if
    // category_chips and category_error are found but description_input is not, the break leaves
    // id equal to R.id.description_input, and none of the later IDs are searched.
    missingId: {
      id = R.id.category_chips;
      // ViewBindings.findChildViewById searches below rootView and returns null rather than
      // throwing when the ID is absent, which is what lets each step test for null.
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

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.photo_error;
      TextView photoError = ViewBindings.findChildViewById(rootView, id);
      if (photoError == null) {
        break missingId;
      }

      id = R.id.photo_list;
      ConstraintLayout photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.photo_list_owner_text;
      TextView photoListOwnerText = ViewBindings.findChildViewById(rootView, id);
      if (photoListOwnerText == null) {
        break missingId;
      }

      id = R.id.photo_list_rv;
      RecyclerView photoListRv = ViewBindings.findChildViewById(rootView, id);
      if (photoListRv == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.project_description_input;
      TextInputEditText projectDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (projectDescriptionInput == null) {
        break missingId;
      }

      id = R.id.project_no_btn;
      Button projectNoBtn = ViewBindings.findChildViewById(rootView, id);
      if (projectNoBtn == null) {
        break missingId;
      }

      id = R.id.project_section_container;
      ConstraintLayout projectSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (projectSectionContainer == null) {
        break missingId;
      }

      id = R.id.project_title_input;
      TextInputEditText projectTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (projectTitleInput == null) {
        break missingId;
      }

      id = R.id.project_yes_btn;
      Button projectYesBtn = ViewBindings.findChildViewById(rootView, id);
      if (projectYesBtn == null) {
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

      id = R.id.text_scrollview;
      NestedScrollView textScrollview = ViewBindings.findChildViewById(rootView, id);
      if (textScrollview == null) {
        break missingId;
      }

      id = R.id.upload_more_photos_box;
      ConstraintLayout uploadMorePhotosBox = ViewBindings.findChildViewById(rootView, id);
      if (uploadMorePhotosBox == null) {
        break missingId;
      }

      id = R.id.upload_photos_box;
      ConstraintLayout uploadPhotosBox = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotosBox == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all twenty-two lookups succeed. A root of another
      // type would pass every lookup and then fail here with ClassCastException.
      return new ScreenRarTextTabBinding((FrameLayout) rootView, categoryChips, categoryError, descriptionInput, firstNameInput, lastNameInput, nextButton, phoneInput, photoError, photoList, photoListOwnerText, photoListRv, progress, projectDescriptionInput, projectNoBtn, projectSectionContainer, projectTitleInput, projectYesBtn, servicesNo, servicesYes, textScrollview, uploadMorePhotosBox, uploadPhotosBox);
    }
    // getResourceName turns the numeric ID back into its package:type/name string, so the message
    // names the missing view. The variable reuses the label's name, which Java allows because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException instead of returning a binding with a
    // null field, which keeps the @NonNull promise of every public field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
