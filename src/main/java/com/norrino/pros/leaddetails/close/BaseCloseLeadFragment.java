/*
 * Base fragment that connects CloseLeadFragment to Hilt injection. On attach it prepares a
 * component context once, then injects the fragment a single time through
 * CloseLeadFragmentInjector. The component manager is created lazily behind double-checked
 * locking, and z reaches the component through it. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all route through that context and component.
 */
package com.norrino.pros.leaddetails.close;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.a_2;
import dagger.hilt.android.internal.managers.i;
import dagger.hilt.internal.d;

@Instrumented
public abstract class BaseCloseLeadFragment extends Fragment implements d, TraceFieldInterface {
  /**
   * Volatile so that the unsynchronized first null check in o sees a fully constructed manager
   * published by another thread.
   */
  private volatile i componentManager;

  private ContextWrapper componentContext;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  /**
   * Makes inject run the injector at most once, even when onAttach is called more than once.
   */
  private boolean injected = false;

  public BaseCloseLeadFragment() {
    super();
  }

  public BaseCloseLeadFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = i.b(super.getContext(), this);
      disableGetContextFix = a_2.a(super.getContext());
    }
  }

  @Override
  public final i o() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public i createComponentManager() {
    return new i(this);
  }

  @Override
  public final Object z() {
    return o().z();
  }

  public void inject() {
    // The flag is set before the injector call. If the injector throws, injected stays true and a
    // later attach will not retry.
    if (!injected) {
      injected = true;
      ((CloseLeadFragmentInjector) z()).injectCloseLeadFragment((CloseLeadFragment) dagger.hilt.internal.i.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null. With the flag false, this method returns null.
    // With the flag true, it falls through and returns whatever ensureComponentContext leaves in
    // componentContext.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // The check passes on a first attach, when componentContext is still null, or when i.d of the
    // stored context equals this activity. Reading the field before ensureComponentContext runs is
    // what lets the first attach pass.
    dagger.hilt.internal.f.d(wrappedActivity == null || i.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(i.c(inflater, this));
  }

  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace nr_trace) {
    try {
 	    _nr_trace = nr_trace;
    } catch (Exception e) { }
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
