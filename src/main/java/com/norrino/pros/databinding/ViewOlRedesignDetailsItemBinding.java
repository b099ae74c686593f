/*
 * Gives typed access to the description and title text views of
 * R.layout.view_ol_redesign_details_item under a LinearLayout root. inflate creates the layout and
 * hands its root to bind. bind finds both children by id and throws a NullPointerException naming
 * the first one absent.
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

public final class ViewOlRedesignDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView olRedesignDetailsItemDescription;

  @NonNull
  public final TextView olRedesignDetailsItemTitle;

  private ViewOlRedesignDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView olRedesignDetailsItemDescription,
      @NonNull TextView olRedesignDetailsItemTitle) {
    this.rootView = rootView;
    this.olRedesignDetailsItemDescription = olRedesignDetailsItemDescription;
    this.olRedesignDetailsItemTitle = olRedesignDetailsItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOlRedesignDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOlRedesignDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, this returns the layout's own root for bind while parent still
    // supplies layout params. Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ol_redesign_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOlRedesignDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // The description is looked up before the title, so if both are missing the message names
    // olRedesignDetailsItemDescription, the id stored when the break occurred.
    missingId: {
      id = R.id.olRedesignDetailsItemDescription;
      TextView olRedesignDetailsItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (olRedesignDetailsItemDescription == null) {
        break missingId;
      }

      id = R.id.olRedesignDetailsItemTitle;
      TextView olRedesignDetailsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (olRedesignDetailsItemTitle == null) {
        break missingId;
      }

      // Both children are TextViews, so swapping these two arguments would compile yet bind the
      // description view to the title field. The root cast fails with ClassCastException for a
      // non-LinearLayout root.
      return new ViewOlRedesignDetailsItemBinding((LinearLayout) rootView,
          olRedesignDetailsItemDescription, olRedesignDetailsItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
