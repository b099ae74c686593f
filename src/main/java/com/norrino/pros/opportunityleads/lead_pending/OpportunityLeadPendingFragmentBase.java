/*
 * Base fragment that connects OpportunityLeadPendingFragment to Hilt. On attach it builds and
 * caches a component context, then injects the fragment once through a lazily created component
 * manager. getContext and onGetLayoutInflater expose the wrapped context instead of the raw one.
 * The default view model factory is wrapped so that injected view models can be created.
 */
package com.norrino.pros.opportunityleads.lead_pending;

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
public abstract class OpportunityLeadPendingFragmentBase extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public Trace _nr_trace;
  /**
   * Created on first need from the attached context and kept from then on; null until the first
   * attach or getContext call.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Set from the attached context at the same time as componentContext; when true, getContext
   * keeps returning the cached component context after detach.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock;

  private boolean injected;

  public OpportunityLeadPendingFragmentBase() {
    super();
    this.disableGetContextFix = false;
    this.componentManagerLock = new Object();
    this.injected = false;
  }

  public OpportunityLeadPendingFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
    this.disableGetContextFix = false;
    this.componentManagerLock = new Object();
    this.injected = false;
  }

  /**
   * The body runs only once; later attaches keep the first wrapper, which onAttach(Activity)
   * compares against the new activity.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.b(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, this returns null unless the flag was set, so callers do not receive a
    // context left over from an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(FragmentComponentManager.c(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.componentContext;
    // The condition holds on the first attach, when nothing is cached, or when the cached context
    // belongs to the activity being attached; otherwise the false result goes to Preconditions.d
    // with the retained-fragment message.
    Preconditions.d(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  public void injectFragment() {
    // Set before injecting, so a repeated attach through either onAttach overload does not inject
    // twice.
    if (!injected) {
      injected = true;
      ((OpportunityLeadPendingFragmentComponent) generatedComponent()).injectOpportunityLeadPendingFragment(UnsafeCasts.<OpportunityLeadPendingFragment>unsafeCast(this));
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field makes a manager written inside the lock visible
    // to threads that read it outside the lock.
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

  @Override
  public void _nr_setTrace(Trace nr_trace){
      try {
          _nr_trace = nr_trace;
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
