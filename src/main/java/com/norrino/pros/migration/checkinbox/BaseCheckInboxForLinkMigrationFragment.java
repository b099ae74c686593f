/*
 * Base fragment that connects CheckInboxForLinkMigrationFragment to Hilt. On attach it wraps the
 * host context in a fragment component context. It then injects the fragment through
 * CheckInboxForLinkMigrationFragmentInjector, obtained from a lazily built
 * FragmentComponentManager. The wrapped context is also returned by getContext and used for
 * inflation and for default view model creation, so fragment-scoped bindings reach views and view
 * models.
 */
package com.norrino.pros.migration.checkinbox;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class BaseCheckInboxForLinkMigrationFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public Trace _nr_trace;

  // Injects the fragment's dependencies on the first attach only.
  public void inject() {
    if (!this.injected) {
      this.injected = true;
      ((CheckInboxForLinkMigrationFragmentInjector) generatedComponent()).injectCheckInboxForLinkMigrationFragment((CheckInboxForLinkMigrationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Read once from the host context; when true, getContext keeps returning the wrapped context
   * even if the fragment has no host context.
   */
  private boolean disableGetContextFix = false;

  private ContextWrapper componentContext;
  private final Object componentManagerLock = new Object();

  /**
   * Volatile for the double-checked locking in componentManager, so a thread reading it outside
   * the lock sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Both attach overloads call inject, and this flag keeps injection to one run per fragment
   * instance.
   */
  private boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  /**
   * Clones the inflater with the component context, so views inflated by this fragment can be
   * injected from the fragment's component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Wraps the host context once so Hilt can resolve fragment-scoped bindings.
  private void initComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns null once the host context is gone, unless the fix flag was disabled; in that case the
   * earlier wrapped context is returned.
   */
  @Override
  public Context getContext() {
    if (super.getContext() != null || this.disableGetContextFix) {
      initComponentContext();
      return this.componentContext;
    }
    return null;
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    boolean sameActivity = false;
    // Passes when no context has been wrapped yet or when the wrapped one belongs to this same
    // activity; attaching to a different activity fails the check.
    if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
      sameActivity = true;
    }
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  public BaseCheckInboxForLinkMigrationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public BaseCheckInboxForLinkMigrationFragment() {
  }

  /**
   * Wraps the default factory so Hilt-annotated view models are built by Hilt, while others fall
   * back to the framework's factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void _nr_setTrace(Trace trace) {
      try {
        _nr_trace = trace;
      } catch (Exception e) {
      }
  }

  @Override
  public void onStart() {
      super.onStart();
  }

  @Override
  public void onStop() {
      super.onStop();
  }
}
