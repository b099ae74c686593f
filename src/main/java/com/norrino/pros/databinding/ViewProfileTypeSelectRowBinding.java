/*
 * Holds typed references to a row with a checkmark ImageView, a divider View and a title TextView,
 * all under a LinearLayout root. inflate creates the row from its layout and hands it to bind,
 * which can also be called on an existing view. bind checks the three children in order and either
 * builds the binding or throws NullPointerException naming the first one it could not find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewProfileTypeSelectRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  private ViewProfileTypeSelectRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkmark, @NonNull View divider, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.divider = divider;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileTypeSelectRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileTypeSelectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand afterwards, so
    // bind always gets the row root rather than the parent. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_profile_type_select_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileTypeSelectRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the failing id in id. For example, if checkmark resolves but
    // divider does not, the title lookup never runs and the message names divider.
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewProfileTypeSelectRowBinding((LinearLayout) rootView, checkmark, divider,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
