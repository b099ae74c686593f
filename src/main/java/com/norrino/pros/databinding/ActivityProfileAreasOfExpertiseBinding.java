/*
 * Connects the areas-of-expertise profile layout, rooted in a ScrollView, to typed references for
 * two TextViews and a LinearLayout container. Both inflate overloads end in bind, which resolves
 * the three required children by ID and constructs the binding only once all of them are found.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityProfileAreasOfExpertiseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView addUpTo;

  @NonNull
  public final TextView profileAreasOfExpertiseAddButton;

  @NonNull
  public final LinearLayout profileAreasOfExpertiseContainer;

  private ActivityProfileAreasOfExpertiseBinding(@NonNull ScrollView rootView,
      @NonNull TextView addUpTo, @NonNull TextView profileAreasOfExpertiseAddButton,
      @NonNull LinearLayout profileAreasOfExpertiseContainer) {
    this.rootView = rootView;
    this.addUpTo = addUpTo;
    this.profileAreasOfExpertiseAddButton = profileAreasOfExpertiseAddButton;
    this.profileAreasOfExpertiseContainer = profileAreasOfExpertiseContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileAreasOfExpertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileAreasOfExpertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the returned view is the layout root, which bind
    // then casts. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_profile_areas_of_expertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileAreasOfExpertiseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first miss, so id still holds that view's
    // ID when control leaves the block.
    missingId: {
      id = R.id.addUpTo;
      TextView addUpTo = ViewBindings.findChildViewById(rootView, id);
      if (addUpTo == null) {
        break missingId;
      }

      id = R.id.profileAreasOfExpertiseAddButton;
      TextView profileAreasOfExpertiseAddButton = ViewBindings.findChildViewById(rootView, id);
      if (profileAreasOfExpertiseAddButton == null) {
        break missingId;
      }

      id = R.id.profileAreasOfExpertiseContainer;
      LinearLayout profileAreasOfExpertiseContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileAreasOfExpertiseContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. Any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityProfileAreasOfExpertiseBinding((ScrollView) rootView, addUpTo,
          profileAreasOfExpertiseAddButton, profileAreasOfExpertiseContainer);
    }
    // For example, if addUpTo is found but profileAreasOfExpertiseAddButton is not, id is the
    // button's ID and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
