/*
 * Base fragment that wires GoogleBusinessListFragment into dependency injection when it attaches.
 * Either onAttach overload first builds componentContext from the host context. Then inject()
 * casts the object from z() to GoogleBusinessListFragmentComponent and passes in this fragment, at
 * most once per instance because of the injected flag. o() creates the component manager lazily
 * with double-checked locking, and z() delegates to it. getContext(), onGetLayoutInflater() and
 * getDefaultViewModelProviderFactory() return the wrapper context, an inflater cloned onto a
 * derived context, and a factory built around the default one.
 */
package com.norrino.pros.ratingsandreviews.importreview.importbusiness;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.w1;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.internal.d;
import dagger.hilt.internal.f;

@Instrumented
public abstract class Hilt_GoogleBusinessListFragment extends Fragment implements d, TraceFieldInterface {
  private ContextWrapper componentContext;

  /**
   * Read in initializeComponentContext(); while it is false, getContext() returns null whenever
   * the base context is null, even after the wrapper was built.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so that the unlocked first check in o() sees a fully published manager.
   */
  private volatile dagger.hilt.android.internal.managers.i componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps a second onAttach from injecting again; nothing resets it.
   */
  private boolean injected = false;



  public Trace _nr_trace;

  public Hilt_GoogleBusinessListFragment() {
  }

  public Hilt_GoogleBusinessListFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // Built only on the first call; later attaches reuse this wrapper, which the Activity overload
    // checks against the new activity.
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.i.b(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.i o() {
    // The outer test skips the lock once a manager exists. The inner test stops two threads that
    // both saw null from each making a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.i createComponentManager() {
    return new dagger.hilt.android.internal.managers.i(this);
  }

  @Override
  public final Object z() {
    return o().z();
  }

  public void inject() {
    if (!injected) {
      // Set before the component call, so a nested call to inject() during injection returns
      // without injecting.
      injected = true;
      ((GoogleBusinessListFragmentComponent) z()).inject((GoogleBusinessListFragment) dagger.hilt.internal.i.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: before attach, with the base context null and the flag false, null is returned and
    // no wrapper is built. If the flag is true, initializeComponentContext() runs even though the
    // base context is null.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public w1.c getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2
        .b(this, super.getDefaultViewModelProviderFactory());
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection, so getContext() already returns it while inject()
    // runs.
    initializeComponentContext();
    inject();
  }

  @androidx.annotation.CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition passed with the message holds when no wrapper exists yet, or when i.d applied
    // to the existing wrapper returns this same activity.
    f.d(wrappedContext == null || dagger.hilt.android.internal.managers.i.d(wrappedContext) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone receive the context that i.c returns for this inflater and
    // fragment, not the inflater's own context.
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.i.c(localInflater, this));
  }

  @Override
  public void _nr_setTrace(Trace trace){
      try {
          // Keeps the trace object supplied through TraceFieldInterface on this fragment.
          _nr_trace = trace;
      } catch (Exception e) {
      }
  }

  @Override
  public void onStart() {
      // Only forwards to the base lifecycle and adds no work.
      super.onStart();
  }

  @Override
  public void onStop() {
      super.onStop();
  }

}
