/*
 * Holds typed references to the close icon and the see-all-projects button of the
 * screen_rar_sms_showcase_success layout, whose root is a FrameLayout. Callers either inflate
 * through one of the two overloads or call bind on an existing view. Both paths end in bind, which
 * looks up each required ID and fails fast if any is absent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

public final class ScreenRarSmsShowcaseSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeDialogBtn;

  @NonNull
  public final Button seeAllProjectsButton;

  private ScreenRarSmsShowcaseSuccessBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeDialogBtn, @NonNull Button seeAllProjectsButton) {
    this.rootView = rootView;
    this.closeDialogBtn = closeDialogBtn;
    this.seeAllProjectsButton = seeAllProjectsButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRarSmsShowcaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenRarSmsShowcaseSuccessBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand keeps the returned root as the
    // inflated FrameLayout rather than the parent. When attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.screen_rar_sms_showcase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenRarSmsShowcaseSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_dialog_btn;
      ImageView closeDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogBtn == null) {
        break missingId;
      }

      id = R.id.see_all_projects_button;
      Button seeAllProjectsButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllProjectsButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, and it runs only
      // after both lookups have succeeded.
      return new ScreenRarSmsShowcaseSuccessBinding((FrameLayout) rootView, closeDialogBtn, seeAllProjectsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
