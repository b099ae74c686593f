/*
 * Base fragment that fills a WebViewFragment's members on attach and serves a wrapped context.
 * Either onAttach overload first builds componentContext once from the attach-time context, then
 * calls injectIfNeeded(). That method casts z() to WebViewFragmentComponent and injects into this
 * fragment cast to WebViewFragment. z() reads from the component manager, which o() creates lazily
 * under a lock. getContext() returns componentContext rather than the plain host context.
 */
package com.norrino.pros.utility.webview;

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

@Instrumented
public abstract class BaseWebViewFragment extends Fragment implements dagger.hilt.internal.d, TraceFieldInterface {
  /**
   * When {@code true}, {@link #getContext()} keeps returning the component context even after the
   * fragment is detached.
   */
  private boolean disableGetContextFix = false;

  private ContextWrapper componentContext;

  /**
   * volatile so that the unlocked null check in o() sees a manager fully published by another
   * thread.
   */
  private volatile dagger.hilt.android.internal.managers.i componentManager;

  /**
   * Private lock used only by o() to guard creation of componentManager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Only ever set to true, so each fragment instance is injected at most once however many times
   * it is attached.
   */
  private boolean injected = false;

  public BaseWebViewFragment() {
  }

  public BaseWebViewFragment(int contentLayoutId) {
    super(contentLayoutId);
  }


  /**
   * Does work only while componentContext is null, so the wrapper and the flag are computed once
   * per instance, both from the context the fragment has at that moment.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.i.b(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  @Override
  public final dagger.hilt.android.internal.managers.i o() {
    // Double-checked: the outer test skips locking once the manager exists, and the inner test
    // stops two threads that both saw null from each creating a manager.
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
   * Creates the component manager for this fragment. Override this
   * method if a different manager is required.
   */
  public dagger.hilt.android.internal.managers.i createComponentManager() {
    return new dagger.hilt.android.internal.managers.i(this);
  }

  public void injectIfNeeded() {
    // The flag is set before inject() runs, so if injection throws it is not retried on a later
    // attach.
    if (!injected) {
      injected = true;
      ((WebViewFragmentComponent) z()).inject((WebViewFragment) dagger.hilt.internal.i.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Example: before onAttach, super.getContext() is null and the flag is still false, so null is
    // returned instead of trying to build a wrapper from a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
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


    // super.onAttach runs first so that super.getContext() is no longer null when
    // ensureComponentContext() reads it; injection comes after the wrapper exists.
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a new inflater, so the one from super is left unchanged; the clone
    // uses the context returned by i.c.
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


    // Read before ensureComponentContext() so the check sees the state left by any earlier attach;
    // on the first attach it is null and the condition passes.
    ContextWrapper componentContext = this.componentContext;
    dagger.hilt.internal.f.d(
        componentContext == null || dagger.hilt.android.internal.managers.i.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");


    ensureComponentContext();
    injectIfNeeded();
  }

public Trace _nr_trace;

  @Override public void _nr_setTrace(Trace nr) {
  try {
  this._nr_trace = nr;
  } catch (Exception e) {
  //Failed to set _nr_trace
  }
  }

  @Override public void onStart() {
    super.onStart();

  }

  @Override
  public void onStop() {
    super.onStop();
  }
}
