/*
 * Binds the delivery method screen: a TabLayout, a Toolbar and a ViewPager inflated straight into
 * a caller-supplied parent. inflate requires the parent, attaches the layout's views to it, and
 * binds against that same parent. bind finds the three children by ID and throws a
 * NullPointerException naming the first one missing.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.pelvatia.sp.R;
import java.util.Objects;

public final class ScreenRarDeliveryMethodBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private ScreenRarDeliveryMethodBinding(@NonNull View rootView, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRarDeliveryMethodBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with message "parent", before any inflation or lookup.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_rar_delivery_method, parent);
    // bind searches the parent that now contains the inflated views.
    return bind(parent);
  }

  @NonNull
  public static ScreenRarDeliveryMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's ID for the message below;
    // for example, if only view_pager is absent, that name is reported.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only when all three views were found; no cast is needed because the root
      // stays a plain View.
      return new ScreenRarDeliveryMethodBinding(rootView, tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
