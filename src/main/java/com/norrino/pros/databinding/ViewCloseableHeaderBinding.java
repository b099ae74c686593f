/*
 * Binds the view_closeable_header layout into a parent that the caller must supply, unlike the
 * other bindings, which inflate a detached root. inflate adds the layout's views directly to that
 * parent and then binds the parent itself. As a result, getRoot returns the caller's parent, not a
 * new view. bind finds the close button and the title among the root's descendants, in that order,
 * and stops at the first missing id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewCloseableHeaderBinding implements ViewBinding {

  /**
   * Whatever view bind received; when the binding comes from inflate, this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeableHeaderCloseButton;

  @NonNull
  public final TextView closeableHeaderTitle;

  private ViewCloseableHeaderBinding(@NonNull View rootView,
      @NonNull ImageView closeableHeaderCloseButton, @NonNull TextView closeableHeaderTitle) {
    this.rootView = rootView;
    this.closeableHeaderCloseButton = closeableHeaderCloseButton;
    this.closeableHeaderTitle = closeableHeaderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCloseableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the parameter annotated as non-null at runtime, failing with the message "parent"
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null root and no attach flag, this inflate overload attaches the inflated views
    // to parent; the returned view is ignored because the lookups run on parent.
    inflater.inflate(R.layout.view_closeable_header, parent);

    // No cast to a layout class is needed, because bind accepts any View and keeps it as the root.
    return ViewCloseableHeaderBinding.bind((View) parent);
  }

  @NonNull
  public static ViewCloseableHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeableHeaderCloseButton;
      ImageView closeableHeaderCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (closeableHeaderCloseButton == null) {
        break missingId;
      }

      id = R.id.closeableHeaderTitle;
      TextView closeableHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (closeableHeaderTitle == null) {
        break missingId;
      }

      // rootView is kept uncast, so this binding works for any parent type.
      return new ViewCloseableHeaderBinding(rootView, closeableHeaderCloseButton,
          closeableHeaderTitle);
    }
    // Names the first missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
