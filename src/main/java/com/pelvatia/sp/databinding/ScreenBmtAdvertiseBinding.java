/*
 * Binds the advertise screen's back button, a ViewPager with its page indicator, an interested
 * button and a progress view. inflate adds the layout's views to the caller's parent and binds
 * that parent, which makes the parent the root. bind resolves five IDs in order, stops at the
 * first missing one, and names it in a NullPointerException.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelvatia.sp.R;
import com.pelvatia.sp.feature.bmt.advertise.ui.ViewPagerIndicator;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

import java.util.Objects;

/**
 * Binding for screen_bmt_advertise: one field per view with an ID, set once by bind.
 */
public final class ScreenBmtAdvertiseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bmtAdvertiseToolbarBackButton;

  @NonNull
  public final ViewPager bmtAdvertiseViewPager;

  /**
   * The indicator is a separate field from the pager, and this binding does not connect the two.
   */
  @NonNull
  public final ViewPagerIndicator bmtAdvertiseViewPagerIndicator;

  @NonNull
  public final Button bmtAdvertiseInterestedBtn;

  @NonNull
  public final MaterialProgressView progressBar;

  private ScreenBmtAdvertiseBinding(@NonNull View rootView, @NonNull ImageView bmtAdvertiseToolbarBackButton, @NonNull ViewPager bmtAdvertiseViewPager, @NonNull ViewPagerIndicator bmtAdvertiseViewPagerIndicator, @NonNull Button bmtAdvertiseInterestedBtn, @NonNull MaterialProgressView progressBar) {
    this.rootView = rootView;
    this.bmtAdvertiseToolbarBackButton = bmtAdvertiseToolbarBackButton;
    this.bmtAdvertiseViewPager = bmtAdvertiseViewPager;
    this.bmtAdvertiseViewPagerIndicator = bmtAdvertiseViewPagerIndicator;
    this.bmtAdvertiseInterestedBtn = bmtAdvertiseInterestedBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBmtAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the layout is attached into it and bind then
    // searches it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_bmt_advertise, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenBmtAdvertiseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the missing view; e.g.
    // with the indicator absent, the back button and pager resolve, id becomes
    // bmt_advertise_view_pager_indicator, and the interested button and progress view are never
    // looked up.
    missingId: {
      id = R.id.bmt_advertise_toolbar_back_button;
      ImageView bmtAdvertiseToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (bmtAdvertiseToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.bmt_advertise_view_pager;
      ViewPager bmtAdvertiseViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bmtAdvertiseViewPager == null) {
        break missingId;
      }

      id = R.id.bmt_advertise_view_pager_indicator;
      ViewPagerIndicator bmtAdvertiseViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bmtAdvertiseViewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.bmt_advertise_interested_btn;
      Button bmtAdvertiseInterestedBtn = ViewBindings.findChildViewById(rootView, id);
      if (bmtAdvertiseInterestedBtn == null) {
        break missingId;
      }

      // progress_bar is also the ID of the select-invoice screen's progress view; the lookup stays
      // inside rootView's tree, so views with that ID elsewhere are not picked up.
      id = R.id.progress_bar;
      MaterialProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ScreenBmtAdvertiseBinding(rootView, bmtAdvertiseToolbarBackButton, bmtAdvertiseViewPager, bmtAdvertiseViewPagerIndicator, bmtAdvertiseInterestedBtn, progressBar);
    }
    // getResourceName converts the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
