/*
 * Abstract base that wires dependency injection into the list fragment's lifecycle. Each attach
 * callback first has ensureComponentContext build and cache a ContextWrapper and read the
 * getContext flag. injectOnce then casts z() to GoogleReviewsListFragmentComponent and injects the
 * GoogleReviewsListFragment. The component manager from o() is built lazily under
 * componentManagerLock and shared by z() and every later caller.
 */
package com.norrino.pros.ratingsandreviews.importreview.reviewslist;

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
public abstract class BaseGoogleReviewsListFragment extends Fragment implements d,
        TraceFieldInterface {

public Trace _nr_trace;
  private ContextWrapper componentContext;

  private volatile dagger.hilt.android.internal.managers.i componentManager;

  /**
   * Assigned only together with componentContext; while it is still false, getContext returns null
   * whenever the base context is null.
   */
  private boolean disableGetContextFix =
      false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public BaseGoogleReviewsListFragment() {
  
  
  }

  public BaseGoogleReviewsListFragment(int contentLayoutId) {
    super(contentLayoutId);
  
  
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.i.b(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }
  @Override
  public final dagger.hilt.android.internal.managers.i o() {
    // The inner check stops a thread that waited on the lock from building a second manager, and
    // volatile makes the assignment visible to other threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  public dagger.hilt.android.internal.managers.i createComponentManager(){
    return new dagger.hilt.android.internal.managers.i(this);
  }
  // Injects the fragment's dependencies only on the first attach.
  public void injectOnce() {
    if (!injected) {
      // Set ahead of the injection call, so a throwing injectFragment is not repeated on a later
      // attach.
      injected = true;
      ((GoogleReviewsListFragmentComponent) z())
          .injectFragment((GoogleReviewsListFragment) dagger.hilt.internal.i.a(this));
    }
  }

  // Once detached, no context is returned unless the get-context fix is disabled.
  @Override
  public Context getContext() {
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

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation goes through a clone bound to the context from i.c, not the original inflater's
    // context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.i.c(inflater, this));
  }

  @Override
  public final Object z() {
    return o().z();
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // Taken before ensureComponentContext runs, so on the first attach it is null and the check
    // passes; later it holds the earlier wrapper.
    ContextWrapper wrapper = componentContext;
    f.d(wrapper == null || dagger.hilt.android.internal.managers.i.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    // Both onAttach overloads reach these calls; the null check and the injected flag keep a
    // second run in the same attach from redoing work.
    injectOnce();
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
