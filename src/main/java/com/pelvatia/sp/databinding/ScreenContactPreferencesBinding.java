/*
 * Gives typed access to the four views of the contact preferences layout: a RecyclerView, a back
 * ImageView, a NetworkErrorView and a MaterialProgressView. inflate adds the layout's views
 * straight into a caller-supplied parent and then calls bind on that parent, so the parent becomes
 * the root that getRoot returns. bind either returns a binding with every field filled or throws,
 * so no field is ever null.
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
import com.pelvatia.sp.ui.NetworkErrorView;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

/**
 * Binding for screen_contact_preferences.xml.
 */
public final class ScreenContactPreferencesBinding implements ViewBinding {
  /**
   * Holds the view bind was given; after inflate this is the caller's parent, not a view created
   * by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contactPrefContent;

  @NonNull
  public final ImageView contactPrefToolbarBackButton;

  @NonNull
  public final NetworkErrorView networkErrorLayout;

  @NonNull
  public final MaterialProgressView progress;

  private ScreenContactPreferencesBinding(@NonNull View rootView, @NonNull RecyclerView contactPrefContent, @NonNull ImageView contactPrefToolbarBackButton, @NonNull NetworkErrorView networkErrorLayout, @NonNull MaterialProgressView progress) {
    this.rootView = rootView;
    this.contactPrefContent = contactPrefContent;
    this.contactPrefToolbarBackButton = contactPrefToolbarBackButton;
    this.networkErrorLayout = networkErrorLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenContactPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here,
    // before any inflation, with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to that parent, which
    // is why the parent, not the returned view, is passed to bind.
    inflater.inflate(R.layout.screen_contact_preferences, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenContactPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this block leaves id naming the
    // first view not found in this order.
    missingId: {
      id = R.id.contact_pref_content;
      RecyclerView contactPrefContent = ViewBindings.findChildViewById(rootView, id);
      if (contactPrefContent == null) {
        break missingId;
      }

      id = R.id.contact_pref_toolbar_back_button;
      ImageView contactPrefToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (contactPrefToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      NetworkErrorView networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ScreenContactPreferencesBinding(rootView, contactPrefContent, contactPrefToolbarBackButton, networkErrorLayout, progress);
    }
    // getResourceName gives the full resource name of the failing id, so a missing back button
    // yields a message ending in "id/contact_pref_toolbar_back_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
