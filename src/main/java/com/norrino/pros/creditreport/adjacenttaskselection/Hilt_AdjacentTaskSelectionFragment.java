/*
 * Base fragment that connects AdjacentTaskSelectionFragment to Hilt. On attach it wraps the host
 * context once and then injects the fragment a single time through the fragment component, whose
 * manager is created lazily under a lock. getContext and the layout inflater hand out the wrapped
 * context, and Hilt's factory replaces the default view model factory. Subclasses must therefore
 * let onAttach run before touching injected fields.
 */
package com.norrino.pros.creditreport.adjacenttaskselection;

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
public abstract class Hilt_AdjacentTaskSelectionFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public Trace _nr_trace;

  private ContextWrapper componentContext;

  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to any thread.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Set from the host context when the wrapper is built; while false, getContext returns null
   * whenever the base fragment has no context, even if a wrapper already exists.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads can run for one attach, since the base onAttach(Context) calls
   * onAttach(Activity); this flag keeps injection to once.
   */
  private boolean injected = false;

  public Hilt_AdjacentTaskSelectionFragment() {
  }

  public Hilt_AdjacentTaskSelectionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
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

  public void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant call does nothing and a failed injection is not
      // retried.
      injected = true;
      ((AdjacentTaskSelectionFragmentComponent) generatedComponent()).inject((AdjacentTaskSelectionFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Not attached yet: report no context unless the get-context fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so view models bound through Hilt are built from this fragment's
    // component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a component-aware wrapper lets views inflated by this fragment reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Fails if the existing wrapper belongs to a different activity than the one now attaching, as
    // when a retained fragment is re-attached.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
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
