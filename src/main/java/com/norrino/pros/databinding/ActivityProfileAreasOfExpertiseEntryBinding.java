/*
 * Binds one expertise entry layout: a LinearLayout holding a delete Button and a
 * NoEmojiTextInputEditText. Each inflation of the entry layout gets its own instance, giving
 * direct access to both views. inflate turns the layout into views, and bind checks that both
 * children exist before creating the binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.views.NoEmojiTextInputEditText;

public final class ActivityProfileAreasOfExpertiseEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button profileExpertiseDeleteButton;

  @NonNull
  public final NoEmojiTextInputEditText profileExpertiseInput;

  private ActivityProfileAreasOfExpertiseEntryBinding(@NonNull LinearLayout rootView,
      @NonNull Button profileExpertiseDeleteButton,
      @NonNull NoEmojiTextInputEditText profileExpertiseInput) {
    this.rootView = rootView;
    this.profileExpertiseDeleteButton = profileExpertiseDeleteButton;
    this.profileExpertiseInput = profileExpertiseInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileAreasOfExpertiseEntryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the entry is neither attached nor given parent-derived layout parameters.
    // The three-argument form is needed to add it straight into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileAreasOfExpertiseEntryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the inflater returns the entry's own root
    // instead of the parent. bind depends on this when it casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_profile_areas_of_expertise_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileAreasOfExpertiseEntryBinding bind(@NonNull View rootView) {
    int id;
    // The two required children are checked in order, and the first null breaks out with id still
    // set to that child's ID.
    missingId: {
      id = R.id.profileExpertiseDeleteButton;
      Button profileExpertiseDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (profileExpertiseDeleteButton == null) {
        break missingId;
      }

      id = R.id.profileExpertiseInput;
      NoEmojiTextInputEditText profileExpertiseInput = ViewBindings.findChildViewById(rootView, id);
      if (profileExpertiseInput == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound view is not a LinearLayout.
      return new ActivityProfileAreasOfExpertiseEntryBinding((LinearLayout) rootView,
          profileExpertiseDeleteButton, profileExpertiseInput);
    }
    // If only profileExpertiseInput is missing, id was last set to its ID, so the message names it
    // even though the delete button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
