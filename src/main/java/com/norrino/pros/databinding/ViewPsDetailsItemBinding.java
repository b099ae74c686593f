/*
 * Gives typed access to a details item row: a description TextView and a title TextView inside a
 * LinearLayout root. The inflate overloads and bind form one chain: inflate builds the view tree
 * and bind resolves both children by id into an immutable instance, throwing a
 * NullPointerException instead of returning a binding when a child is absent.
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

import com.norrino.pros.R;

public final class ViewPsDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView psDetailsItemDescription;

  @NonNull
  public final TextView psDetailsItemTitle;

  private ViewPsDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView psDetailsItemDescription, @NonNull TextView psDetailsItemTitle) {
    this.rootView = rootView;
    this.psDetailsItemDescription = psDetailsItemDescription;
    this.psDetailsItemTitle = psDetailsItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPsDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and attachToParent false, so
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPsDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ps_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPsDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Description is looked up before title, so when both are absent the error names
      // description.
      id = R.id.psDetailsItemDescription;
      TextView psDetailsItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (psDetailsItemDescription == null) {
        break missingId;
      }

      id = R.id.psDetailsItemTitle;
      TextView psDetailsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (psDetailsItemTitle == null) {
        break missingId;
      }

      return new ViewPsDetailsItemBinding((LinearLayout) rootView, psDetailsItemDescription,
          psDetailsItemTitle);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // child by its layout id rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
