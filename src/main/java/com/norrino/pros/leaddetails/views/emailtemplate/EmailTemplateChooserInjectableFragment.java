/*
 * Base fragment that connects EmailTemplateChooserFragment to Hilt. On either onAttach overload it
 * wraps the host context in a component-aware ContextWrapper and then injects the fragment's
 * members once. The component comes from a FragmentComponentManager that is created lazily under
 * double-checked locking, and generatedComponent() delegates to it. getContext, the layout
 * inflater and the default ViewModel factory are all routed through this component, so that views
 * and view models created from the fragment can use its bindings. componentContext and injected
 * are set on the first attach and never reset. A fragment instance is therefore meant to attach to
 * one activity only, and onAttach(Activity) checks this.
 */
package com.norrino.pros.leaddetails.views.emailtemplate;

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
public abstract class EmailTemplateChooserInjectableFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Volatile so that the unlocked first check in componentManager() sees a manager fully published
   * by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before inject is called and never cleared, so a later onAttach does not inject again.
   */
  private boolean injected;

  /**
   * Stays null until the first initComponentContext call, and is then reused by every getContext
   * call.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built. When it is false, getContext returns
   * null while the fragment has no host.
   */
  private boolean disableGetContextFix;

  public EmailTemplateChooserInjectableFragment() {
  }

  public EmailTemplateChooserInjectableFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Does nothing once the wrapper exists, so later attaches keep the first wrapper and the first
   * flag value.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check inside the lock stops two threads that both saw null from each
      // creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager returned by {@link #componentManager()}. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Injects this fragment through its generated entry point, once. */
  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so a re-entrant call during injection returns without
      // injecting a second time.
      injected = true;
      ((EmailTemplateChooserFragmentComponent) generatedComponent()).inject((EmailTemplateChooserFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // For example, after detach super.getContext() is null. If the fix is enabled (flag false),
    // this returns null. If it is disabled, the wrapper from the earlier attach is returned
    // instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory in Hilt's fragment factory, so that view models bound through
    // the ViewModel modules can be built with injected arguments.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a component-aware wrapper, so that views inflated for this fragment
    // can reach its component.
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
    // Captures the wrapper from any earlier attach. The check fails if the fragment is attached
    // again to a different activity, which would otherwise leave it holding the old activity's
    // context.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }

  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace trace){
    try {
      this._nr_trace = trace;
    } catch (Exception e){
      // no op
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
