/*
 * Binds the screen_lead_selection layout, a list, a swipe refresh layout and a toolbar, by
 * inflating it directly into a caller-given parent. Because the layout's views go into parent
 * rather than being returned as their own tree, the parent itself becomes the binding's root and
 * is what bind searches.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import java.util.Objects;

public final class ScreenLeadSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView leadList;

  @NonNull
  public final SwipeRefreshLayout leadsRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * rootView is typed View, not a layout class, since it is whatever parent the caller passed.
   */
  private ScreenLeadSelectionBinding(@NonNull View rootView, @NonNull RecyclerView leadList, @NonNull SwipeRefreshLayout leadsRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.leadList = leadList;
    this.leadsRefresh = leadsRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLeadSelectionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails at once with the message parent, before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so no separate addView is
    // needed.
    inflater.inflate(R.layout.screen_lead_selection, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenLeadSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lead_list;
      RecyclerView leadList = ViewBindings.findChildViewById(rootView, id);
      if (leadList == null) {
        break missingId;
      }

      id = R.id.leads_refresh;
      SwipeRefreshLayout leadsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (leadsRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No cast is done, so any View root is accepted, but the lookups succeed only if all three
      // IDs are found under it.
      return new ScreenLeadSelectionBinding(rootView, leadList, leadsRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
