/*
 * Gives typed access to the two child views of the list_item_manage_team_placeholder layout, whose
 * root is a LinearLayout. The inflate overloads build the tree and pass its root to bind. bind
 * looks up name and then role, and it throws a NullPointerException naming the first id it cannot
 * find.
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
public final class ManageTeamPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View name;

  @NonNull
  public final TextView role;

  private ManageTeamPlaceholderBinding(@NonNull LinearLayout rootView, @NonNull View name,
      @NonNull TextView role) {
    this.rootView = rootView;
    this.name = name;
    this.role = role;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageTeamPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the lookup that failed. For example, if name exists but role
    // does not, the message names role.
    missingId: {
      id = R.id.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      return new ManageTeamPlaceholderBinding((LinearLayout) rootView, name, role);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ManageTeamPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageTeamPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params for that parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_manage_team_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
