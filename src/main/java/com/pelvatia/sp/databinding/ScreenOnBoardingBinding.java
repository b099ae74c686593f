/*
 * Binds a close ImageView, a Material TabLayout and an androidx ViewPager from screen_on_boarding.
 * It attaches the layout's views to the caller's parent and uses that parent as root. bind
 * resolves the three ids in order and throws on the first one it cannot find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.pelvatia.sp.R;
import java.util.Objects;

public final class ScreenOnBoardingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView onBoardingClose;

  @NonNull
  public final TabLayout onBoardingTabLayout;

  /**
   * This is androidx.viewpager.widget.ViewPager, so the view under this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ViewPager onBoardingViewPager;

  private ScreenOnBoardingBinding(@NonNull View rootView, @NonNull ImageView onBoardingClose, @NonNull TabLayout onBoardingTabLayout, @NonNull ViewPager onBoardingViewPager) {
    this.rootView = rootView;
    this.onBoardingClose = onBoardingClose;
    this.onBoardingTabLayout = onBoardingTabLayout;
    this.onBoardingViewPager = onBoardingViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenOnBoardingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_on_boarding, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenOnBoardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.on_boarding_close;
      ImageView onBoardingClose = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingClose == null) {
        break missingId;
      }

      id = R.id.on_boarding_tab_layout;
      TabLayout onBoardingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTabLayout == null) {
        break missingId;
      }

      id = R.id.on_boarding_view_pager;
      ViewPager onBoardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingViewPager == null) {
        break missingId;
      }

      // Reached only once all three views were found. Nothing is cast, so any View holding the ids
      // can be bound.
      return new ScreenOnBoardingBinding(rootView, onBoardingClose, onBoardingTabLayout, onBoardingViewPager);
    }
    // Example: a layout lacking on_boarding_tab_layout stops after the close icon lookup, and the
    // message names R.id.on_boarding_tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
