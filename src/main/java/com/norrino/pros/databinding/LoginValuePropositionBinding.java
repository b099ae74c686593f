/*
 * Binds the login value-proposition screen, rooted at a ConstraintLayout. It gives typed access to
 * the create-account and sign-in buttons, a tab layout and view pager, and the pause, play and
 * pause-play controls. The inflate overloads build the layout and delegate to bind. bind resolves
 * all seven children in a fixed order, and the first missing one ends binding with a
 * NullPointerException naming it, so no partly filled instance is returned.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LoginValuePropositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final TabLayout loginValuePropositionTabLayout;

  @NonNull
  public final ViewPager loginValuePropositionViewPager;

  @NonNull
  public final ImageView pauseButton;

  /**
   * A FrameLayout distinct from the pauseButton and playButton ImageViews; each of the three is
   * looked up and required on its own.
   */
  @NonNull
  public final FrameLayout pausePlayButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final Button signInButton;

  private LoginValuePropositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button createAccountButton, @NonNull TabLayout loginValuePropositionTabLayout,
      @NonNull ViewPager loginValuePropositionViewPager, @NonNull ImageView pauseButton,
      @NonNull FrameLayout pausePlayButton, @NonNull ImageView playButton,
      @NonNull Button signInButton) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.loginValuePropositionTabLayout = loginValuePropositionTabLayout;
    this.loginValuePropositionViewPager = loginValuePropositionViewPager;
    this.pauseButton = pauseButton;
    this.pausePlayButton = pausePlayButton;
    this.playButton = playButton;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginValuePropositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a container and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginValuePropositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource here is fragment_login_value_proposition, whose name does not match this
    // class. attachToRoot is false, so inflate returns that layout's root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_login_value_proposition, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginValuePropositionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Seven lookups run inside this labelled block, and each sets id first, so a break leaves id
    // naming the view that was not found. For example, id equals R.id.pausePlayButton when every
    // view before it exists but it does not.
    missingId: {
      id = R.id.createAccountButton;
      Button createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.loginValuePropositionTabLayout;
      TabLayout loginValuePropositionTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginValuePropositionTabLayout == null) {
        break missingId;
      }

      id = R.id.loginValuePropositionViewPager;
      ViewPager loginValuePropositionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loginValuePropositionViewPager == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.pausePlayButton;
      FrameLayout pausePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (pausePlayButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new LoginValuePropositionBinding((ConstraintLayout) rootView, createAccountButton,
          loginValuePropositionTabLayout, loginValuePropositionViewPager, pauseButton, pausePlayButton,
          playButton, signInButton);
    }
    // Resolves the failed id to its full resource name for the message, such as a name ending in
    // id/signInButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
