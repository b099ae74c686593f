/*
 * Base class for a fragment extending androidx.fragment.app.n that is filled in through
 * OpportunityCenterEmptyDialogFragmentComponent. The first attach builds a wrapped context from
 * the superclass context, reads the getContext flag and runs injection at most once per instance.
 * The component manager behind o() and z() is created lazily under a lock. Inflaters and the
 * default view-model factory pass through dagger.hilt.android.internal helpers.
 */
package com.norrino.pros.opportunitycenter;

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

import dagger.hilt.internal.d;
import dagger.hilt.internal.f;

@Instrumented
abstract public class OpportunityCenterDialogFragmentBase extends androidx.fragment.app.n implements d, TraceFieldInterface {
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked check in o() sees a manager fully built by another thread.
   */
  private volatile dagger.hilt.android.internal.managers.i componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so the second onAttach overload, or a re-entrant call, skips injection.
   */
  private boolean injected = false;

  private boolean disableGetContextFix = false;

  public Trace _nr_trace;

  public OpportunityCenterDialogFragmentBase() {
  }

  public OpportunityCenterDialogFragmentBase(int contentLayoutId) {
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
    // The first check skips the lock once the manager exists; the second stops two threads that
    // both saw null from building two managers.
    if (componentManager == null) {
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
      // z() creates the manager if needed. i.a(this) is cast to
      // OpportunityCenterEmptyDialogFragment, so a subclass of any other type fails here with
      // ClassCastException.
      injected = true;
      ((OpportunityCenterEmptyDialogFragmentComponent) z()).injectEmptyDialogFragment((OpportunityCenterEmptyDialogFragment) dagger.hilt.internal.i.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach there is no context to wrap, unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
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
    // super.onAttach(context) runs first so super.getContext() is set before the wrapper is built.
    // androidx may call onAttach(Activity) from inside it, which makes injectIfNeeded here a
    // no-op.
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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
    // On the first attach, componentContext is null and the condition is true. On a later attach,
    // i.d of the stored wrapper must be this activity, or f.d gets false together with the
    // message.
    f.d(wrappedActivity == null || dagger.hilt.android.internal.managers.i.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public void _nr_setTrace(final Trace trace) {
    // Any exception while storing the trace is caught and ignored.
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
