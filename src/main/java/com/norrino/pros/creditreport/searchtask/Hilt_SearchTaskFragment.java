/*
 * Base class for SearchTaskFragment that wires the fragment into Hilt. On attach it wraps the host
 * context in a component context, then injects fields once through
 * SearchTaskFragment_GeneratedInjector, which it reaches via a lazily built
 * FragmentComponentManager. getContext, the layout inflater and the default view-model factory all
 * route through Hilt, so code in this fragment sees the injected graph.
 */
package com.norrino.pros.creditreport.searchtask;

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
public abstract class Hilt_SearchTaskFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

  public Trace _nr_trace;


  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second attach does not inject again; if injection throws, the flag
   * stays true and no retry happens.
   */
  private boolean injected = false;

  public Hilt_SearchTaskFragment() {
    super();
  }



  @Override
  public Context getContext() {
    // The fix flag stays false until the wrapper exists, so a detached fragment returns null here.
    // Once the flag reads as disabled, the existing wrapper is returned even with no host context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // second check stops two threads from each building one.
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

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((SearchTaskFragment_GeneratedInjector) generatedComponent()).injectSearchTaskFragment((SearchTaskFragment) UnsafeCasts.<SearchTaskFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the fragment's default factory, so Hilt view models come from the graph
    // and other view models fall back to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A repeat attach is allowed only to the activity that the existing wrapper already holds. A
    // different activity fails with the given message, because the wrapper and the injected fields
    // belong to the first activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  // Wraps the inflater's context with Hilt's context wrapper so that views can be injected.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Passes the layout id to Fragment, so it inflates that layout as the fragment's view.
   */
  public Hilt_SearchTaskFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      this._nr_trace = trace;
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
