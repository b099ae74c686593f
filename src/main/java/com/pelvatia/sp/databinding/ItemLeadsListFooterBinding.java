/*
 * Wraps the item_leads_list_footer layout, whose root is a single TextView, and exposes only that
 * root with no child views.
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
 * A view binding for lead list footer item layout (res/layout/item_leads_list_footer.xml)
 */
public final class ItemLeadsListFooterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemLeadsListFooterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeadsListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeadsListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so attachToParent alone controls whether the view
    // is added. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_leads_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeadsListFooterBinding bind(@NonNull View rootView) {
    // A null view fails here with the message "rootView"; a view that is not a TextView fails at
    // the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    TextView contactPrefHeaderText = (TextView) rootView;

    return new ItemLeadsListFooterBinding(contactPrefHeaderText);
  }
}
