/*
 * Gives typed access to the activity_profile_health_and_safety layout, whose root is a ScrollView
 * holding one required LinearLayout found by id. Both inflate paths end in bind, which throws
 * rather than return a binding without that container.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityProfileHealthAndSafetyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The only child this binding requires; bind fails if the layout lacks a view with this id.
   */
  @NonNull
  public final LinearLayout profileHealthAndSafetyContainer;

  private ActivityProfileHealthAndSafetyBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout profileHealthAndSafetyContainer) {
    this.rootView = rootView;
    this.profileHealthAndSafetyContainer = profileHealthAndSafetyContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileHealthAndSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileHealthAndSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed to the inflater so the root gets layout parameters for that
    // container; attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile_health_and_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileHealthAndSafetyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.profileHealthAndSafetyContainer;
      LinearLayout profileHealthAndSafetyContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileHealthAndSafetyContainer == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a ScrollView; any other root class throws
      // ClassCastException.
      return new ActivityProfileHealthAndSafetyBinding((ScrollView) rootView,
          profileHealthAndSafetyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
