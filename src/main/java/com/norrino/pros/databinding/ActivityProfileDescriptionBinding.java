/*
 * Gives typed access to the activity_profile_description layout: its root LinearLayout, a done
 * button, and two NoEmojiTextInputEditText fields, each paired with a TextInputLayout and a
 * counter TextView. Both inflate paths end in bind, which can also be called on a view tree that
 * already exists. bind resolves every child by id and returns an instance only when all seven were
 * found, so no field of a returned binding is null.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;
import com.norrino.pros.views.NoEmojiTextInputEditText;

public final class ActivityProfileDescriptionBinding implements ViewBinding {
  /**
   * Private so callers reach it through getRoot, which returns it as a LinearLayout rather than
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button onBoardingTaskDoneButton;

  @NonNull
  public final TextView profileBusinessDescriptionCounterTextView;

  @NonNull
  public final NoEmojiTextInputEditText profileBusinessDescriptionEditText;

  @NonNull
  public final TextInputLayout profileBusinessDescriptionTextInputLayout;

  @NonNull
  public final TextView profileTaglineCounterTextView;

  @NonNull
  public final NoEmojiTextInputEditText profileTaglineEditText;

  @NonNull
  public final TextInputLayout profileTaglineTextInputLayout;

  private ActivityProfileDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull Button onBoardingTaskDoneButton,
      @NonNull TextView profileBusinessDescriptionCounterTextView,
      @NonNull NoEmojiTextInputEditText profileBusinessDescriptionEditText,
      @NonNull TextInputLayout profileBusinessDescriptionTextInputLayout,
      @NonNull TextView profileTaglineCounterTextView,
      @NonNull NoEmojiTextInputEditText profileTaglineEditText,
      @NonNull TextInputLayout profileTaglineTextInputLayout) {
    this.rootView = rootView;
    this.onBoardingTaskDoneButton = onBoardingTaskDoneButton;
    this.profileBusinessDescriptionCounterTextView = profileBusinessDescriptionCounterTextView;
    this.profileBusinessDescriptionEditText = profileBusinessDescriptionEditText;
    this.profileBusinessDescriptionTextInputLayout = profileBusinessDescriptionTextInputLayout;
    this.profileTaglineCounterTextView = profileTaglineCounterTextView;
    this.profileTaglineEditText = profileTaglineEditText;
    this.profileTaglineTextInputLayout = profileTaglineTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that container, while
    // attachToRoot stays false so the attach decision is made on the next line; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order written and stop at the first gap, so only one id is ever reported:
    // if both tagline views were absent, the message would name profileTaglineCounterTextView
    // because it is checked before profileTaglineEditText.
    missingId: {
      id = R.id.onBoardingTaskDoneButton;
      // findChildViewById searches the root's descendants and returns null when none matches; a
      // match of an incompatible class would instead fail with ClassCastException at this
      // assignment.
      Button onBoardingTaskDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTaskDoneButton == null) {
        break missingId;
      }

      id = R.id.profileBusinessDescriptionCounterTextView;
      TextView profileBusinessDescriptionCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessDescriptionCounterTextView == null) {
        break missingId;
      }

      id = R.id.profileBusinessDescriptionEditText;
      NoEmojiTextInputEditText profileBusinessDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.profileBusinessDescriptionTextInputLayout;
      TextInputLayout profileBusinessDescriptionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessDescriptionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.profileTaglineCounterTextView;
      TextView profileTaglineCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileTaglineCounterTextView == null) {
        break missingId;
      }

      id = R.id.profileTaglineEditText;
      NoEmojiTextInputEditText profileTaglineEditText = ViewBindings.findChildViewById(rootView, id);
      if (profileTaglineEditText == null) {
        break missingId;
      }

      id = R.id.profileTaglineTextInputLayout;
      TextInputLayout profileTaglineTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTaglineTextInputLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; another root type throws ClassCastException here
      // even though every child was found.
      return new ActivityProfileDescriptionBinding((LinearLayout) rootView,
          onBoardingTaskDoneButton, profileBusinessDescriptionCounterTextView,
          profileBusinessDescriptionEditText, profileBusinessDescriptionTextInputLayout,
          profileTaglineCounterTextView, profileTaglineEditText, profileTaglineTextInputLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // with a readable name such as id/profileTaglineEditText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
