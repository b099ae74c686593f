/*
 * Binds the view_profile_area_of_expertise_item_row layout, a LinearLayout root with two required
 * TextViews. Both inflate overloads inflate the row and call bind, which finds the two children by
 * id and throws naming the first one missing. A returned binding therefore always has both fields
 * set, each pointing into the one row it was built from.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewProfileAreaOfExpertiseItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileExpertiseRowEdit;

  @NonNull
  public final TextView profileExpertiseRowTitle;

  /**
   * Only bind calls this, after both TextViews were found.
   */
  private ViewProfileAreaOfExpertiseItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView profileExpertiseRowEdit, @NonNull TextView profileExpertiseRowTitle) {
    this.rootView = rootView;
    this.profileExpertiseRowEdit = profileExpertiseRowEdit;
    this.profileExpertiseRowTitle = profileExpertiseRowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileAreaOfExpertiseItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileAreaOfExpertiseItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the row's own LinearLayout; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_profile_area_of_expertise_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileAreaOfExpertiseItemRowBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The edit TextView is checked before the title, so if both are absent the error names the
    // edit view's id.
    missingId: {
      id = R.id.profileExpertiseRowEdit;
      TextView profileExpertiseRowEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileExpertiseRowEdit == null) {
        break missingId;
      }

      id = R.id.profileExpertiseRowTitle;
      TextView profileExpertiseRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileExpertiseRowTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ViewProfileAreaOfExpertiseItemRowBinding((LinearLayout) rootView,
          profileExpertiseRowEdit, profileExpertiseRowTitle);
    }
    // Gives the missing id's full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
