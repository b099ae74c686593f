/*
 * Hilt base fragment that connects FindAccountFragment to a fragment-scoped component. On attach
 * it wraps the host context in a component context wrapper and lazily creates one
 * FragmentComponentManager. It then injects the fragment exactly once through
 * FindAccountFragmentInjector. getContext, onGetLayoutInflater and the default ViewModel factory
 * all return wrapped versions, so views, context lookups and ViewModels resolved through this
 * fragment see the component.
 */
package com.norrino.pros.findaccount;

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
public abstract class BaseFindAccountFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public Trace _nr_trace;

  /**
   * Built once on first attach by initComponentContext and reused afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built; controls what getContext returns after
   * detach.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that field injection runs at most once per instance, even though both
   * onAttach overloads call it.
   */
  private boolean injected = false;

  public BaseFindAccountFragment() {
  }

  public BaseFindAccountFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A retained fragment reattached to a different activity would still hold a wrapper for the
    // old one, so this throws IllegalStateException in that case. A null wrapper, as on the first
    // attach, passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  private void initComponentContext() {
    // Only the first call builds the wrapper and reads the flag; later calls keep both unchanged.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check inside the lock ensures at most one manager is created.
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
      // The flag is set before injecting, so a re-entrant call does nothing. The cast assumes that
      // only FindAccountFragment extends this base.
      injected = true;
      ((FindAccountFragmentInjector) generatedComponent()).inject((FindAccountFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // After detach the superclass context is null. With the fix enabled, null is returned instead
    // of the stale wrapper; with it disabled, the existing wrapper is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt-annotated ViewModels are created with their injected
    // dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a component-aware wrapper, so views inflated through it can reach
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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
