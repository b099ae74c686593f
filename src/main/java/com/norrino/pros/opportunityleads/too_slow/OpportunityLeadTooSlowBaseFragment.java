/*
 * Connects a fragment to Hilt's dependency injection. On attach it wraps the host context in a
 * fragment component context, builds a FragmentComponentManager lazily, and injects the concrete
 * OpportunityLeadTooSlowFragment through that component once. getContext and onGetLayoutInflater
 * hand out wrapped contexts, so lookups and inflated views see the fragment component. The default
 * view model factory is wrapped with Hilt's factories. Both onAttach overloads wrap the context
 * before they inject.
 */
package com.norrino.pros.opportunityleads.too_slow;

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
public abstract class OpportunityLeadTooSlowBaseFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Wrapper around the host context. It is created on the first attach, or on the first getContext
   * after attach, and the same wrapper is reused from then on.
   */
  private ContextWrapper componentContext;

  /**
   * Stays false until the first wrap. Before attach, super.getContext() is null, so getContext
   * returns null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile, so the double-checked locking in componentManager() hands other threads a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Private lock, used only while the component manager is first created.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Makes injection happen once, even though both onAttach overloads call injectFragment.
   */
  private boolean injected = false;

  public OpportunityLeadTooSlowBaseFragment() {
  }

  public OpportunityLeadTooSlowBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // Before attach there is no context to wrap, unless the getContext fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // An attached fragment never returns the raw host context, only the component wrapper.
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    // Only the first call wraps the context. Later calls keep that wrapper, so it stays tied to
    // the first host.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same host context at wrap time, so the flag and the wrapper always come from
      // one host.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // stops two threads that both saw null from building two managers.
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
   * Creates the component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectFragment() {
    if (!injected) {
      // The flag is set before inject runs, so a second onAttach in the same attach skips
      // injection.
      injected = true;
      ((OpportunityLeadTooSlowFragmentInjector) generatedComponent()).inject((OpportunityLeadTooSlowFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Wraps the default factory with Hilt's view model factories.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a component wrapper, so views inflated for this fragment get the
    // fragment component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The first call here also creates the component manager through componentManager().
    return componentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // On first attach wrappedContext is null and the check passes. After that, the activity inside
    // the existing wrapper must be the one now attaching, or an IllegalStateException is thrown.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  /**
   * Set through _nr_setTrace from the Trace field interface, and read by the tracing library.
   */
  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace nr_trace) {
    try {
      this._nr_trace = nr_trace;
    } catch (Exception e) {
    }
  }
}
