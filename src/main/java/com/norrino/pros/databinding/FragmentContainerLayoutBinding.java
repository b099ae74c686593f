/*
 * Binds a layout with an app bar, toolbar, title and tabs container above a fragment container,
 * all under a ConstraintLayout root. The inflate overloads create the view tree and defer to bind.
 * bind casts the root, then looks up each of the six required children by ID in order and throws
 * on the first one absent. The resulting binding exposes the root under two names plus one field
 * per child.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentContainerLayoutBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same view as rootView, because bind casts the root for this field instead of looking
   * up a child.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout activityInboxRootView;

  @androidx.annotation.NonNull
  public final AppBarLayout appBar;

  @androidx.annotation.NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The tabs view inside messagesAutomationsTabsContainer. Both are looked up separately, so each
   * needs its own ID in the layout.
   */
  @androidx.annotation.NonNull
  public final TabLayout messagesAutomationsTabs;

  @androidx.annotation.NonNull
  public final ConstraintLayout messagesAutomationsTabsContainer;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  private FragmentContainerLayoutBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout activityInboxRootView,
      @androidx.annotation.NonNull AppBarLayout appBar,
      @androidx.annotation.NonNull FragmentContainerView fragmentContainer,
      @androidx.annotation.NonNull TabLayout messagesAutomationsTabs,
      @androidx.annotation.NonNull ConstraintLayout messagesAutomationsTabsContainer,
      @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityInboxRootView = activityInboxRootView;
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.messagesAutomationsTabs = messagesAutomationsTabs;
    this.messagesAutomationsTabsContainer = messagesAutomationsTabsContainer;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentContainerLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FragmentContainerLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attachToRoot is false, parent only provides layout params. The addView below is the
    // sole attach step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentContainerLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any ID is checked.
      ConstraintLayout activityInboxRootView = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it names the missing view. For example,
      // with app_bar present and fragment_container absent, the exception names fragment_container
      // and the tabs are never searched.
      id = R.id.app_bar;
      // findChildViewById searches below the root, so each of these IDs must sit on a descendant
      // rather than on the root view itself.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.messages_automations_tabs;
      TabLayout messagesAutomationsTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (messagesAutomationsTabs == null) {
        break missingId;
      }

      id = R.id.messages_automations_tabs_container;
      ConstraintLayout messagesAutomationsTabsContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messagesAutomationsTabsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as activityInboxRootView, after all six lookups
      // have returned non-null.
      return new FragmentContainerLayoutBinding((ConstraintLayout) rootView, activityInboxRootView,
          appBar, fragmentContainer, messagesAutomationsTabs, messagesAutomationsTabsContainer,
          title, toolbar);
    }
    // The resource name of the first missing ID becomes the NullPointerException message, for
    // example the full name of R.id.toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
