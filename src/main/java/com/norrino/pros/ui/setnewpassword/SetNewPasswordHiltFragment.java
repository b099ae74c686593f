package com.norrino.pros.ui.setnewpassword;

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

import dagger.hilt.android.internal.managers.i;
import dagger.hilt.internal.d;
import dagger.hilt.internal.f;

/**
 * Hilt base class for {@link SetNewPasswordMigrationFragment}: wraps the context with the component
 * context and injects the fragment when it is attached.
 */
@Instrumented
public abstract class SetNewPasswordHiltFragment extends Fragment
    implements d, TraceFieldInterface {
  public Trace _nr_trace;

  // Context wrapper returned by getContext() once attached.
  private ContextWrapper componentContext;
  // Created lazily in o().
  private volatile i componentManager;
  // When set, getContext() does not return null before the fragment is attached.
  private boolean disableGetContextFix = false;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public SetNewPasswordHiltFragment() {}

  public SetNewPasswordHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final i o() {
    // The volatile field lets calls after the first skip the lock. The second null check inside
    // the lock means that when two threads race here, only one manager is created and both get it.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager for this fragment. */
  public i createComponentManager() {
    return new i(this);
  }

  // Both onAttach variants initialize the component context and inject; each step runs only once.

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectFragment();
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initComponentContext() so that the check sees the wrapper from an earlier
    // attach. On the first attach it is null and the check passes.
    ContextWrapper componentContext = this.componentContext;
    // Fails if this fragment was already attached and i.d of the stored wrapper is not this
    // activity.
    f.d(
        componentContext == null || i.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a new inflater, so the one from the superclass is left as it was.
    return inflater.cloneInContext(i.c(inflater, this));
  }

  @Override
  public Context getContext() {
    // Return null before onAttach is called, unless the flag disables this.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    // This is a no-op once the wrapper exists, so every later call returns the same instance.
    initComponentContext();
    return componentContext;
  }

  @Override
  public w1.c getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  private void initComponentContext() {
    // Runs only once. The flag is read from the first base context and is not read again on later
    // attaches.
    if (componentContext == null) {
      componentContext = i.b(super.getContext(), this);
      disableGetContextFix =
          dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  public void injectFragment() {
    if (!injected) {
      // Set before the injection call, so a second onAttach does not inject again. If injection
      // throws, it is not retried.
      injected = true;
      ((SetNewPasswordFragmentInjector) z())
          .injectSetNewPasswordMigrationFragment(
              (SetNewPasswordMigrationFragment) dagger.hilt.internal.i.a(this));
    }
  }

  @Override
  public final Object z() {
    return o().z();
  }

  @Override
  public void onStart() {
    super.onStart();
  }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception e){
        }
    }
}
