/*
 * Gives a Hilt-injected fragment its dependency component, a wrapped context and a Hilt-aware
 * ViewModel factory. Attaching runs initComponentContext and then inject, which gets the component
 * lazily through componentManager() and injects this object as a CustomDateFilterFragment.
 * getContext and onGetLayoutInflater return FragmentComponentManager wrappers, so lookups through
 * them reach this fragment's component. The wrapper, the context flag and the injected flag are
 * set on the first attach and kept afterwards.
 */
package com.norrino.pros.leads.datefilter;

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
public abstract class CustomDateFilterFragmentBase extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Set only through the TraceFieldInterface setter _nr_setTrace.
   */
  public Trace _nr_trace;
  private ContextWrapper componentContext;

  /**
   * Volatile so the double-checked locking in componentManager() hands other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Only becomes true inside initComponentContext; while false, getContext returns null whenever
   * the host context is gone.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject to at most one injection, although both onAttach overloads call it.
   */
  private boolean injected = false;

  public CustomDateFilterFragmentBase() {
  }

  /**
   * @param contentLayoutId Content layout Id to be passed to {@link Fragment}.
   */
  public CustomDateFilterFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The body runs only while componentContext is null, so the first attach fixes both fields for
   * the life of the fragment.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unsynchronized read skips the lock once the manager exists; the second check inside the
    // lock stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden if another component manager is
   * needed.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The cast target must be a CustomDateFilterFragment, so only that subclass can be injected
   * here.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((CustomDateFilterFragmentComponent) generatedComponent()).injectFragment(
              (CustomDateFilterFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null; with the flag false this returns null, and
    // with it true the wrapper cached on the first attach comes back.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory through Hilt, with super's factory as the fallback.
    return DefaultViewModelFactories
            .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a component-aware wrapper, so inflated views see this fragment's
    // component.
    return layoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if the activity is associated with this fragment.
    ContextWrapper componentContext = this.componentContext;
    // The local copy is read before initComponentContext; a wrapper from an earlier attach must
    // belong to this same activity, or checkState fails with the message below.
    Preconditions.checkState(componentContext == null
                            || FragmentComponentManager.findActivity(componentContext) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments"
                            + " should not be retained.");
    initComponentContext();
    inject();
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
    // Only forwards to Fragment; nothing else happens here.
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }
}
