/*
 * Gives this dialog fragment its own dependency-injection component and injects the concrete
 * ContactAddNumberDialog's members the first time it is attached. Both attach callbacks first
 * build a wrapped context through injectContextIfNeeded() and then call injectOnce(), so the
 * wrapper exists before injection runs. The component manager is created lazily behind a private
 * lock on the first call to componentManager(), and generatedComponent() reads through it.
 * getContext(), onGetLayoutInflater() and the default view-model factory all hand out objects
 * wrapped around this fragment, so lookups made through them reach the same component.
 */
package com.norrino.pros.settings.notifications.contact;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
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
 * Base class that sets up the Hilt component for {@link ContactAddNumberDialog} and injects it on attach.
 */
@Instrumented
public abstract class ContactAddNumberBaseDialog extends DialogFragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Built once from the first non-null host context and never cleared, so every later getContext()
   * returns this same wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the unlocked null check in componentManager() sees a manager that another thread
   * has fully published.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Captured together with componentContext. When it is true, getContext() keeps returning the
   * wrapper even after the host context has gone.
   */
  private boolean disableGetContextFix = false;

  /**
   * Private monitor that guards only the creation of componentManager.
   */
  private final Object componentManagerLock;

  /**
   * Once true, later attaches through either onAttach overload skip injection.
   */
  private boolean injected;

  /**
   * Does nothing once the wrapper exists, so the wrapper and the flag both reflect the first
   * attached context only.
   */
  private void injectContextIfNeeded() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Both constructors create the lock and clear the injected flag. The one that takes a layout id
   * also passes that id to DialogFragment.
   */
  public ContactAddNumberBaseDialog() {
    componentManagerLock = new Object();
    injected = false;
  }

  /**
   * Double-checked locking: even when several threads call at once, at most one manager is
   * created, and later calls return it without taking the lock.
   */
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
   * Creates the component manager for this dialog.
   *
   * @return The component manager
   */
  public FragmentComponentManager createComponentManager() {
    // Used here only by componentManager(). Each call builds a fresh manager, so it is not meant
    // to be called directly for a shared component.
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this dialog's members once.
   */
  public void injectOnce() {
    if (!injected) {
      // The flag is set before the injector runs, so an exception thrown during injection still
      // leaves it true and injection is not retried.
      injected = true;
      ((ContactAddNumberDialogInjector) generatedComponent()).injectContactAddNumberDialog((ContactAddNumberDialog) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null, unless the fix-disabled flag was captured as true. In that
    // case the wrapper from the earlier attach is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // If getContext() is reached before onAttach while a host context already exists, the wrapper
    // is built here instead.
    injectContextIfNeeded();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory so that view models are created through the injection
    // graph reachable from this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // The super call must come first; otherwise super.getContext() is still null when the wrapper
    // is built.
    super.onAttach(context);
    injectContextIfNeeded();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a context tied to this fragment, so views inflated here can
    // reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The component is created on first request; injectOnce() depends on it when it casts the
    // component to the injector type.
    return componentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Once a wrapper exists, a second attach must be to the same activity. Attaching to a
    // different one fails with an IllegalStateException carrying this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContextIfNeeded();
    injectOnce();
  }

  public ContactAddNumberBaseDialog(int contentLayoutId) {
    super(contentLayoutId);
    componentManagerLock = new Object();
    injected = false;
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

  /**
   * Holds the trace passed to _nr_setTrace().
   */
  public Trace _nr_trace;
}
