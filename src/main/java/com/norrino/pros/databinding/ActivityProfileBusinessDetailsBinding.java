/*
 * Binds the business-details profile layout, a ScrollView root with one required LinearLayout
 * container, to a typed field. inflate creates the views, and bind confirms the container exists.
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

public final class ActivityProfileBusinessDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout profileBusinessDetailsContainer;

  private ActivityProfileBusinessDetailsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout profileBusinessDetailsContainer) {
    this.rootView = rootView;
    this.profileBusinessDetailsContainer = profileBusinessDetailsContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root, which bind
    // relies on when it casts to ScrollView.
    View root = inflater.inflate(R.layout.activity_profile_business_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBusinessDetailsBinding bind(@NonNull View rootView) {
    int id;
    // There is a single lookup, so the code after this block is reached only when the container is
    // missing.
    missingId: {
      id = R.id.profileBusinessDetailsContainer;
      LinearLayout profileBusinessDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessDetailsContainer == null) {
        break missingId;
      }

      return new ActivityProfileBusinessDetailsBinding((ScrollView) rootView,
          profileBusinessDetailsContainer);
    }
    // The resource name of that ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
