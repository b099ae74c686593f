/*
 * Wires dependency injection into RecognizedEmailMigrationFragment. On attach, it wraps the host
 * context in a component-aware wrapper and injects the fragment once, through the injector entry
 * point of a lazily created FragmentComponentManager. getContext and onGetLayoutInflater both hand
 * out that wrapper, and the default ViewModel factory is routed through the fragment factory from
 * DefaultViewModelFactories. Both onAttach overloads run super first, then initComponentContext,
 * then inject.
 */
package com.norrino.pros.migration.recognize;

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
public abstract class Hilt_RecognizedEmailMigrationFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public Trace _nr_trace;
  /**
   * Built once from the host context and reused by every later getContext call; it stays null
   * until the first attach.
   */
  private ContextWrapper componentContext;

  /**
   * Read once from the host context; when true, getContext keeps returning the wrapper even after
   * the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked read in componentManager sees a fully constructed manager from
   * any thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  /**
   * Both onAttach overloads call inject, so this flag makes injection happen once per instance.
   */
  private boolean injected = false;

  public Hilt_RecognizedEmailMigrationFragment() {
    disableGetContextFix = false;
  }

  public Hilt_RecognizedEmailMigrationFragment(int contentLayoutId) {
    super(contentLayoutId);
    disableGetContextFix = false;
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // The null check pins both values to the first host context; a later host is caught by the
      // activity check in onAttach(Activity).
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Lazily creates the component manager, guarded by double-checked locking.
  @Override
  public final FragmentComponentManager componentManager() {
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
   * componentManager calls this at most once per instance, under componentManagerLock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call during injection does not inject a
      // second time.
      injected = true;
      ((RecognizedEmailMigrationFragmentInjector) generatedComponent()).injectFragment((RecognizedEmailMigrationFragment) UnsafeCasts.unsafeCast(this));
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

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null; with disableGetContextFix false this
    // returns null, and with it true it returns the old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The stock factory is passed as the delegate to the fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the component wrapper, so views inflated by this fragment see the wrapped
    // context instead of the plain host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    ContextWrapper wrappedActivity = componentContext;
    // Example: the fragment is attached to activity A and later reattached to activity B while the
    // wrapper still points at A; the check fails with the message below.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            // Keeps the trace handed in by the instrumentation; any exception during the
            // assignment is swallowed.
            this._nr_trace = trace;
        }catch (Exception e){
        }
    }
}
