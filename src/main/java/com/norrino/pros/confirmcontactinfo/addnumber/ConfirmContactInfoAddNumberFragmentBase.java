/*
 * Base class for ConfirmContactInfoAddNumberFragment that wires the fragment into a component.
 * When the fragment is attached, it wraps the host context, creates the component manager under a
 * lock, and injects the fragment once through AddNumberInjector. getContext and
 * onGetLayoutInflater return wrapped contexts so that views inflated by the fragment can reach the
 * fragment's component. The default view model factory is wrapped so that view models bound in the
 * view model map are created from the component.
 */
package com.norrino.pros.confirmcontactinfo.addnumber;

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
public abstract class ConfirmContactInfoAddNumberFragmentBase extends Fragment implements
    GeneratedComponentManagerHolder,
    TraceFieldInterface {
  /**
   * Holds the trace object passed to _nr_setTrace.
   */
  public Trace _nr_trace;

  /**
   * Read once, from the host context, when the wrapper is first created. It decides whether
   * getContext() returns null after the host context goes away.
   */
  private boolean disableGetContextFix;

  /**
   * Set lazily on first attach or getContext and never cleared here, so it stays pointing at the
   * first host.
   */
  private ContextWrapper componentContext;

  /**
   * volatile makes the double-checked lazy creation in componentManager() publish a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public ConfirmContactInfoAddNumberFragmentBase() {
  }

  public ConfirmContactInfoAddNumberFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    // Only the first call creates the wrapper; later attaches reuse it, so the flag is also read
    // only once.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment (null host context) returns null as a plain
    // Fragment would. With the fix disabled, the method falls through and can return the wrapper
    // kept from an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // The wrapper must exist before injection, because the component is reached through the
    // fragment's attached context.
    injectIfNecessary();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Before the wrapper is rebuilt, this checks that a later attach uses the same activity as the
    // first. Reattaching a retained fragment to a new activity fails here with an
    // IllegalStateException.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    // The inflater from the superclass is cloned onto a context that wraps it, so views inflated
    // by this fragment can reach the fragment's component.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from creating
      // two managers.
      synchronized(componentManagerLock) {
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

  public void injectIfNecessary() {
    if (!injected) {
      // The flag is set before the injector call, so calling onAttach again leaves the injected
      // fields as they are. The cast needs the component to implement AddNumberInjector.
      injected = true;
      ((AddNumberInjector) generatedComponent()).injectFragment(((ConfirmContactInfoAddNumberFragment) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed along as a fallback for view models that are not in the
    // view model map.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      // Only stores the reference.
      _nr_trace = trace;
    } catch (Exception e) {
    }
  }

  @Override
  public void onStart() {
    // Only delegates to the superclass.
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }
}
