/*
 * Base class for ProInsightsVariation2Fragment, the type injectIfNecessary casts to, that prepares
 * dependency injection when the fragment attaches. Each onAttach builds componentContext once and
 * then injects the subclass once through the object z() returns, which comes from the component
 * manager that o() creates lazily. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory then hand out values built from that context or manager, so
 * they are meant for use after attach.
 */
package com.norrino.pros.insights.variation2.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.w1;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.i;
import dagger.hilt.internal.d;
import dagger.hilt.internal.f;

@Instrumented
public abstract class Hilt_ProInsightsVariation2Fragment extends androidx.fragment.app.n implements d, TraceFieldInterface {
  public Trace _nr_trace;

  private ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked read in o() sees a fully built manager once another thread has
   * set it.
   */
  private volatile i componentManager;

  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ProInsightsVariation2Fragment() {}

  public Hilt_ProInsightsVariation2Fragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // The guard keeps the first context, so the second onAttach overload and later getContext
    // calls change nothing.
    if (componentContext == null) {
      componentContext = i.b(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  @Override
  public final i o() {
    // The outer test skips the lock once the manager is set; the inner one stops two racing
    // threads from each creating a manager.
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

  public void injectIfNecessary() {
    // Set before the inject call, so any later attach does nothing, even one that follows an
    // injection that threw.
    if (!injected) {
      injected = true;
      ((ProInsightsVariation2Fragment_GeneratedInjector) z()).injectProInsightsVariation2Fragment((ProInsightsVariation2Fragment) dagger.hilt.internal.i.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach this returns null; after detach it also returns null while
    // disableGetContextFix is false, rather than the kept componentContext.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public w1.c getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(i.c(inflater, this));
  }

  @Override
  public final Object z() {
    return o().z();
  }

  @androidx.annotation.CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    f.d(wrappedActivity == null || i.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try{
      _nr_trace = trace;
    }catch(Exception e){
    }
  }

  @Override
  public void onStart(){
    super.onStart();
    
  }

  @Override
  public void onStop(){
    super.onStop();
    
  }
}
