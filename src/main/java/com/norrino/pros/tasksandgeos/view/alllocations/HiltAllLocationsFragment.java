/*
 * Connects the fragment to Hilt: on attach it wraps the host context, then injects members once by
 * casting this to AllLocationsFragment and casting the component from a lazily built
 * FragmentComponentManager to AllLocationsFragmentComponent. getContext returns that wrapper, the
 * layout inflater gets a wrapper of its own, and the default view model factory is replaced by
 * Hilt's.
 */
package com.norrino.pros.tasksandgeos.view.alllocations;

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
public abstract class HiltAllLocationsFragment extends Fragment implements GeneratedComponentManagerHolder,
    TraceFieldInterface {
  public Trace _nr_trace;

  /**
   * Read from the fragment's context at the same moment componentContext is built; when true,
   * getContext keeps returning the wrapper after detach.
   */
  private boolean disableGetContextFix = false;

  public HiltAllLocationsFragment() {
    super();
  }

  public HiltAllLocationsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private ContextWrapper componentContext;

  /**
   * volatile so the unlocked first check in componentManager() sees a fully built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before inject runs, so a second onAttach, or a failed inject, never injects again.
   */
  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment has no context unless the getContext fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws IllegalStateException when an earlier attach wrapped a different activity; a first
    // attach passes because the wrapper is still null.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectMembers();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // The AndroidX onAttach(Context) may itself call onAttach(Activity), so injectMembers can run
    // twice for one attach and relies on the injected flag.
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around the inflater and this fragment, so views inflated for the
    // fragment can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models listed in the Hilt key set are built by Hilt; other classes fall back to the
    // default factory passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The lock is taken only while the manager is still null, and the second check stops two
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectMembers() {
    if (!injected) {
      injected = true;
      ((AllLocationsFragmentComponent) generatedComponent()).inject((AllLocationsFragment) UnsafeCasts.unsafeCast(this));
    }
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
