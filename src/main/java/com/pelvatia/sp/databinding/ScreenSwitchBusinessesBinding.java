/*
 * Holds typed references into the screen_switch_businesses layout: a ConstraintLayout root, a
 * Button, three TextViews and a RecyclerView. Either inflate overload inflates the layout and
 * delegates to bind. bind resolves the five ids in a fixed order and returns a binding only if all
 * are found; otherwise it throws naming the first missing id.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class ScreenSwitchBusinessesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button switchBusinessesToolbarCloseButton;

  @NonNull
  public final TextView switchBusinessesFooterEmailLabel;

  /**
   * Its id is switch_business_filter, in the singular, unlike the switch_businesses ids of the
   * other views; bind must look up exactly that resource name.
   */
  @NonNull
  public final TextView switchBusinessFilter;

  @NonNull
  public final TextView switchBusinessesFooterCallLabel;

  /**
   * Found under switch_businesses_rv; the binding only locates it and sets nothing on it, such as
   * an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView switchBusinessesRv;

  private ScreenSwitchBusinessesBinding(@NonNull ConstraintLayout rootView, @NonNull Button switchBusinessesToolbarCloseButton, @NonNull TextView switchBusinessesFooterEmailLabel, @NonNull TextView switchBusinessFilter, @NonNull TextView switchBusinessesFooterCallLabel, @NonNull RecyclerView switchBusinessesRv) {
    this.rootView = rootView;
    this.switchBusinessesToolbarCloseButton = switchBusinessesToolbarCloseButton;
    this.switchBusinessesFooterEmailLabel = switchBusinessesFooterEmailLabel;
    this.switchBusinessFilter = switchBusinessFilter;
    this.switchBusinessesFooterCallLabel = switchBusinessesFooterCallLabel;
    this.switchBusinessesRv = switchBusinessesRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSwitchBusinessesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSwitchBusinessesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root even when parent is given;
    // addView then attaches it, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.screen_switch_businesses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSwitchBusinessesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close button, email label, filter, call label, then list; if the filter is
    // absent, id is R.id.switch_business_filter at the break and the last two lookups are skipped.
    missingId: {
      id = R.id.switch_businesses_toolbar_close_button;
      Button switchBusinessesToolbarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessesToolbarCloseButton == null) {
        break missingId;
      }

      id = R.id.switch_businesses_footer_email_label;
      TextView switchBusinessesFooterEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessesFooterEmailLabel == null) {
        break missingId;
      }

      id = R.id.switch_business_filter;
      TextView switchBusinessFilter = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessFilter == null) {
        break missingId;
      }

      id = R.id.switch_businesses_footer_call_label;
      TextView switchBusinessesFooterCallLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessesFooterCallLabel == null) {
        break missingId;
      }

      id = R.id.switch_businesses_rv;
      RecyclerView switchBusinessesRv = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessesRv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast then requires the supplied root to
      // be a ConstraintLayout.
      return new ScreenSwitchBusinessesBinding((ConstraintLayout) rootView, switchBusinessesToolbarCloseButton, switchBusinessesFooterEmailLabel, switchBusinessFilter, switchBusinessesFooterCallLabel, switchBusinessesRv);
    }
    // getResourceName gives the package:type/entry form of the id, so the message identifies the
    // missing view by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
