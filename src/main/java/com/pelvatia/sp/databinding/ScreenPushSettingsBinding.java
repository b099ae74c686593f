/*
 * Binds the push settings screen, whose layout is inflated directly into a caller-supplied parent.
 * inflate requires that parent, adds the layout's views to it, and binds against the parent
 * itself, so getRoot returns the parent. bind looks up a progress view, a content RecyclerView and
 * a back button, and throws a NullPointerException naming the first missing ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;
import java.util.Objects;

public final class ScreenPushSettingsBinding implements ViewBinding {
  /**
   * This is the view bind was given; after inflate it is the caller's parent, so its type is left
   * as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final RecyclerView pushSettingsContent;

  @NonNull
  public final ImageView pushSettingsToolbarBackButton;

  private ScreenPushSettingsBinding(@NonNull View rootView, @NonNull MaterialProgressView progress, @NonNull RecyclerView pushSettingsContent, @NonNull ImageView pushSettingsToolbarBackButton) {
    this.rootView = rootView;
    this.progress = progress;
    this.pushSettingsContent = pushSettingsContent;
    this.pushSettingsToolbarBackButton = pushSettingsToolbarBackButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenPushSettingsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This throws NullPointerException with message "parent" before inflating, since the parent is
    // both the attach target and the search root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, so the returned view is not
    // needed.
    inflater.inflate(R.layout.screen_push_settings, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenPushSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so the exception after this block reports the view
    // that failed.
    missingId: {
      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.push_settings_content;
      RecyclerView pushSettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingsContent == null) {
        break missingId;
      }

      id = R.id.push_settings_toolbar_back_button;
      ImageView pushSettingsToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (pushSettingsToolbarBackButton == null) {
        break missingId;
      }

      // No cast is applied, so any View type works as the root here.
      return new ScreenPushSettingsBinding(rootView, progress, pushSettingsContent, pushSettingsToolbarBackButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
