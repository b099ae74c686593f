/*
 * Base for EmailComposeFragment that injects its Hilt dependencies and gives it a context tied to
 * its component. Attaching builds a context wrapper once, then injects once through
 * EmailComposeFragmentInjector. The component comes from a FragmentComponentManager that is
 * created on first use, under a lock. getContext, the layout inflater and the default ViewModel
 * factory all use that component; _nr_trace stores the New Relic trace.
 */
package com.norrino.pros.leaddetails.views.emailcompose;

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
public abstract class HiltEmailComposeFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Written by New Relic through _nr_setTrace.
   */
  public Trace _nr_trace;
  /**
   * Built on first attach, or on a getContext call with a live host, and reused after that; null
   * before then.
   */
  private ContextWrapper componentContext;
  /**
   * volatile so the unlocked null check sees either null or a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  /**
   * Taken from the host context along with the wrapper; when true, getContext still returns the
   * wrapper after the host context is gone.
   */
  private boolean disableGetContextFix;
  private final Object componentManagerLock;
  /**
   * Both onAttach overloads call injectFragment; this flag keeps injection to one run.
   */
  private boolean injected;

  public HiltEmailComposeFragment() {
    this.disableGetContextFix = false;
    this.componentManagerLock = new Object();
    this.injected = false;
  }

  public HiltEmailComposeFragment(int contentLayoutId) {
    super(contentLayoutId);
    this.disableGetContextFix = false;
    this.componentManagerLock = new Object();
    this.injected = false;
  }

  /**
   * Does nothing once componentContext is set, so a repeat attach keeps the first wrapper and
   * flag.
   */
  private void initComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking so the manager is created only once.
    if (this.componentManager == null) {
      synchronized(this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  /**
   * Invoked at most once, inside the lock in componentManager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectFragment() {
    if (!this.injected) {
      // Set before injection, so a second call, such as from the other onAttach overload, returns
      // without injecting.
      this.injected = true;
      ((EmailComposeFragmentInjector)this.generatedComponent()).inject(UnsafeCasts.<EmailComposeFragment>unsafeCast(this));
    }

  }

  @Override
  public Context getContext() {
    // Once detached, report no context unless the fix is disabled.
    if (super.getContext() == null && !this.disableGetContextFix) {
      // Returns null even if a wrapper was cached earlier, since the host is gone and the flag is
      // false.
      return null;
    } else {
      // When the flag is true and the host is gone, this returns the wrapper made during the
      // earlier attach.
      this.initComponentContext();
      return this.componentContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the standard factory in Hilt's fragment factory, so this fragment's ViewModels, such
    // as EmailComposeViewModel, can come from its component.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super goes first so that super.getContext is non-null when the wrapper is built.
    super.onAttach(context);
    this.initComponentContext();
    this.injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's context is a wrapper tied to this fragment's component, so views
    // inflated with it see that component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager, so the first call also builds the manager.
    return this.componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initComponentContext, so it is non-null only when the fragment attaches
    // again.
    ContextWrapper componentContext = this.componentContext;
    // A repeat attach must reach the same activity as the first, because the wrapper and the
    // injected fields both came from that first attach.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initComponentContext();
    this.injectFragment();
  }

  // NewRelic Instrumentation Added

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
    } catch (Exception e) {
      //Failed to set Trace.
    }
  }
}
