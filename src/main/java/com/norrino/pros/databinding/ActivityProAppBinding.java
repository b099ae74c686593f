/*
 * Inflates or wraps the activity_pro_app layout and keeps typed references to its banner, bottom
 * navigation toolbar and fragment container under a LinearLayout root. Callers go through inflate,
 * which inflates the view detached, adds it to the parent only when asked, and hands it to bind.
 * bind looks up each required child by id in a fixed order. It then either builds the immutable
 * holder or throws naming the first id it could not find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.baseactivities.view.bottomnav.BottomNavigationToolbar;

@Instrumented
public final class ActivityProAppBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to LinearLayout only after every child is
   * found, so a root of another type fails there with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InsightBoxView banner;

  @NonNull
  public final BottomNavigationToolbar bottomNavBar;

  @NonNull
  public final FragmentContainerView navHostFragmentApp;

  private ActivityProAppBinding(@NonNull LinearLayout rootView, @NonNull InsightBoxView banner,
      @NonNull BottomNavigationToolbar bottomNavBar,
      @NonNull FragmentContainerView navHostFragmentApp) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomNavBar = bottomNavBar;
    this.navHostFragmentApp = navHostFragmentApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and the
    // root's layout_ attributes are dropped; the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the root itself (not the parent)
    // comes back for bind; the parent, if given, only supplies layout params, and attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pro_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProAppBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break carries the id of the view just found missing;
      // e.g. if banner exists but bottom_nav_bar does not, id holds R.id.bottom_nav_bar and the
      // message ends in its resource name, like <package>:id/bottom_nav_bar.
      id = R.id.banner;
      InsightBoxView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_nav_bar;
      BottomNavigationToolbar bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_app;
      FragmentContainerView navHostFragmentApp = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentApp == null) {
        break missingId;
      }

      return new ActivityProAppBinding((LinearLayout) rootView, banner, bottomNavBar,
          navHostFragmentApp);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
