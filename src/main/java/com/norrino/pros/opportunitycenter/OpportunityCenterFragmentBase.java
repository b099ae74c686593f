/*
 * Base class for an androidx Fragment that is filled in through
 * OpportunityCenterFragmentComponent. Attaching builds a context wrapper once from the superclass
 * context and injects at most once. o() creates the component manager lazily under a lock, and z()
 * reads from it. getContext and inflaters go through that wrapper or dagger.hilt.android.internal
 * helpers.
 */
package com.norrino.pros.opportunitycenter;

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
abstract public class OpportunityCenterFragmentBase extends Fragment implements d, TraceFieldInterface {
  private ContextWrapper componentContext;

  private volatile dagger.hilt.android.internal.managers.i componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * False until initComponentContext runs. For example, before the first attach super.getContext()
   * is null, so getContext() returns null.
   */
  private boolean disableGetContextFix = false;

  public Trace _nr_trace;

  public OpportunityCenterFragmentBase() {
  }

  public OpportunityCenterFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.i.b(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.i o() {
    if (componentManager == null) {
      // The lock is taken only while the volatile field is still null, and the inner check limits
      // creation to one manager.
      synchronized(componentManagerLock) {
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

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the call, so the two onAttach overloads inject only once. The cast
      // of i.a(this) requires an OpportunityCenterFragment.
      injected = true;
      ((OpportunityCenterFragmentComponent) z()).injectFragment((OpportunityCenterFragment) dagger.hilt.internal.i.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach there is no context to wrap, unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // After attach, the wrapper is built on the first call and the same object is returned on
    // every later call.
    initComponentContext();
    return componentContext;
  }

  @Override
  public w1.c getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned clone get the context from i.c for this fragment, not
    // the original inflater's.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.i.c(inflater, this));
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
    // Passes when nothing was attached yet. Otherwise i.d of the stored wrapper must be the same
    // activity, since the wrapper from the first attach is never replaced.
    f.d(wrappedActivity == null || dagger.hilt.android.internal.managers.i.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public void _nr_setTrace(final Trace trace) {
    try {
      // Exceptions while storing the trace are caught and ignored.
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
