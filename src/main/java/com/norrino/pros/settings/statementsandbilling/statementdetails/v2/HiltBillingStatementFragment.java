/*
 * Base fragment that connects BillingStatementFragment to Hilt. On attach it wraps the host
 * context for this fragment, then injects members once through BillingStatementFragmentComponent,
 * taken from a lazily built FragmentComponentManager. getContext and onGetLayoutInflater hand out
 * that wrapped context. The default view model factory is replaced so view models marked in the
 * Hilt key set are built by Hilt. The methods share the cached wrapper, the injected flag and the
 * component manager, and the class also keeps a trace object set through _nr_setTrace.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2;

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

/**
 * Hilt base class of {@link BillingStatementFragment} that injects its members when it is attached.
 */
@Instrumented
public abstract class HiltBillingStatementFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public Trace _nr_trace;

  /**
   * Built once in initComponentContext and returned by getContext; nothing resets it, so it keeps
   * the first host.
   */
  private ContextWrapper componentContext;

  /**
   * While false, getContext returns null whenever the fragment's own context is null; it is read
   * once, when the wrapper is first built.
   */
  private boolean disableGetContextFix = false;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public HiltBillingStatementFragment() {
    super();
  }

  public HiltBillingStatementFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Both fields are set together on the first call only, so a later host context never
      // replaces the first wrapper or flag.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Created lazily with double-checked locking.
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of {@link BillingStatementFragment} only on the first call.
   */
  public void injectOnce() {
    // The flag is set before inject runs, so a second attach callback arriving during or after
    // injection skips it.
    if (!injected) {
      injected = true;
      ((BillingStatementFragmentComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, with the flag at its default false, this returns null rather than wrapping a
    // null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that classes in the Hilt key set, such as
    // BillingStatementViewModel, come from Hilt, while any other view model falls back to the
    // factory from the superclass.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initComponentContext();

    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // The clone carries a context wrapped for this fragment, so views inflated through it see the
    // wrapper and not the plain host context.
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

    // Fails on a later attach to a different activity, because the cached wrapper still refers to
    // the first one; on the first attach componentContext is null and the check passes.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();

    // Whichever onAttach overload runs first injects; the injected flag turns the other call into
    // a no-op.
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
