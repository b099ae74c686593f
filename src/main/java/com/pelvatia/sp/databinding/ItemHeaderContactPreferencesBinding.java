/*
 * Wraps the item_header_contact_preferences layout, whose root is a single TextView. The root and
 * contactPrefHeaderText are the same view, so there is no child lookup and no missing-id error
 * path.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * A view binding for contact preference header item layout (res/layout/item_header_contact_preferences.xml)
 */
public final class ItemHeaderContactPreferencesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView; bind passes the one cast view for both.
   */
  @NonNull
  public final TextView contactPrefHeaderText;

  private ItemHeaderContactPreferencesBinding(@NonNull TextView rootView,
      @NonNull TextView contactPrefHeaderText) {
    this.rootView = rootView;
    this.contactPrefHeaderText = contactPrefHeaderText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderContactPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderContactPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout parameters, while false keeps the view
    // detached, so only attachToParent decides attaching. When that flag is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.item_header_contact_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderContactPreferencesBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Throws ClassCastException if the view is not a TextView.
    TextView contactPrefHeaderText = (TextView) rootView;

    return new ItemHeaderContactPreferencesBinding((TextView) rootView, contactPrefHeaderText);
  }
}
