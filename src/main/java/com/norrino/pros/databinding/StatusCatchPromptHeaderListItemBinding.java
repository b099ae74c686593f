/*
 * Binds the status_catch_prompt_header_list_item layout, whose root LinearLayout is itself exposed
 * as reviewContainer, along with its header and subheader TextViews. inflate builds the tree and
 * passes it to bind. bind casts the root, looks up the two text views, and throws a
 * NullPointerException naming the first id that is absent.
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

public final class StatusCatchPromptHeaderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final TextView statusCatchPromptHeaderTextView;

  @NonNull
  public final TextView statusCatchPromptSubheaderTextView;

  private StatusCatchPromptHeaderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reviewContainer, @NonNull TextView statusCatchPromptHeaderTextView,
      @NonNull TextView statusCatchPromptSubheaderTextView) {
    this.rootView = rootView;
    this.reviewContainer = reviewContainer;
    this.statusCatchPromptHeaderTextView = statusCatchPromptHeaderTextView;
    this.statusCatchPromptSubheaderTextView = statusCatchPromptSubheaderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusCatchPromptHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusCatchPromptHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, the layout is inflated unattached and added by hand, so
    // bind gets the layout's root. attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.status_catch_prompt_header_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusCatchPromptHeaderListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is a cast, not a lookup, so a root of another class throws a ClassCastException
      // before any child is checked.
      LinearLayout reviewContainer = (LinearLayout) rootView;

      id = R.id.statusCatchPromptHeaderTextView;
      TextView statusCatchPromptHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusCatchPromptHeaderTextView == null) {
        break missingId;
      }

      id = R.id.statusCatchPromptSubheaderTextView;
      TextView statusCatchPromptSubheaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusCatchPromptSubheaderTextView == null) {
        break missingId;
      }

      return new StatusCatchPromptHeaderListItemBinding((LinearLayout) rootView, reviewContainer,
          statusCatchPromptHeaderTextView, statusCatchPromptSubheaderTextView);
    }
    // id still holds whichever of the two ids failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
