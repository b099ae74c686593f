/*
 * Binds the migration activity layout, whose root is itself a FragmentContainerView. The only
 * exposed view is the root, so bind does no id lookup: it rejects a null root and casts it.
 * navHostFragmentContentMigration and getRoot return the same object.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class MigrationActivityBinding implements ViewBinding {

  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentContentMigration;

  private MigrationActivityBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostFragmentContentMigration) {
    this.rootView = rootView;
    this.navHostFragmentContentMigration = navHostFragmentContentMigration;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MigrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MigrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MigrationActivityBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check a null root would end up in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView navHostFragmentContentMigration = (FragmentContainerView) rootView;

    return new MigrationActivityBinding((FragmentContainerView) rootView,
        navHostFragmentContentMigration);
  }
}
