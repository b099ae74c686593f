package com.norrino.pros.opportunityleads.lead_expired;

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
 * Base for OpportunityLeadExpiredFragment. injectFragment casts this to that type, so only that
 * fragment should extend this class.
 */
@Instrumented
public abstract class OpportunityLeadExpiredFragmentBase extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Public trace field of TraceFieldInterface; here it is written only by _nr_setTrace.
   */
  public Trace _nr_trace;
  /**
   * The cached component context.
   */
  private ContextWrapper componentContext;

  /**
   * Whether or not the class is injected.
   */
  private boolean injected;

  /**
   * When set, {@link #getContext()} returns the component context even while the fragment is
   * detached.
   */
  private boolean disableGetContextFix;

  /**
   * The cached generated component manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * The lock for ensuring {@link #componentManager} is only set once.
   */
  private final Object componentManagerLock;

  /**
   * Constructs a {@link OpportunityLeadExpiredFragmentBase}.
   */
  public OpportunityLeadExpiredFragmentBase() {
    super();
    disableGetContextFix = false;
    // Every constructor must create the lock, because the field is final and componentManager()
    // synchronizes on it.
    componentManagerLock = new Object();
    injected = false;
  }

  /**
   * Constructs a {@link OpportunityLeadExpiredFragmentBase}.
   */
  public OpportunityLeadExpiredFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
    disableGetContextFix = false;
    componentManagerLock = new Object();
    injected = false;
  }

  /**
   * Returns the component context, or null while detached unless the get-context fix is disabled.
   */
  @Override
  public Context getContext() {
    // While detached, super.getContext() is null and null is returned. The flag changes only
    // inside ensureComponentContext, so it keeps the value read on the first attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Once built, the same component context is returned on every later call, including after a
    // detach.
    ensureComponentContext();
    return componentContext;
  }

  /**
   * Wraps the default factory so that Hilt view models can be created.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns an inflater bound to the component context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  /**
   * Reads super.getContext(), so it must run after super.onAttach. Only the first successful call
   * builds the context and sets the flag; later calls keep both.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.b(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.a(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach must come first so super.getContext() is non-null when the component context
    // is built from it.
    super.onAttach(context);
    ensureComponentContext();
    // Both onAttach overloads call this; the injected flag makes the second call a no-op.
    injectFragment();
  }

  /**
   * Injects the fragment if it hasn't been injected before.
   */
  public void injectFragment() {
    // Runs injection at most once per instance.
    if (!injected) {
      // Set before injecting, so a failed injection is not retried on a later attach.
      injected = true;
      ((OpportunityLeadExpiredFragmentComponent) generatedComponent()).injectOpportunityLeadExpiredFragment(UnsafeCasts.<OpportunityLeadExpiredFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Holds on first attach, when nothing is cached, or when the cached context belongs to the
    // same activity. Otherwise the cached context would still point at the old activity.
    Preconditions.d(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets other threads see a fully built manager, and
    // the lock makes creation happen once.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager that should be cached in
   * {@link #componentManager()}.
   */
  public FragmentComponentManager createComponentManager() {
    // Called at most once per instance; componentManager() caches the result for all later calls.
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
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
