/*
 * Base fragment that wires a bottom sheet into Hilt. It wraps the host context so that getContext
 * and inflated views reach the fragment's component, creates the FragmentComponentManager lazily,
 * and injects the concrete LeadsAutomationsWriteYourOwnBottomSheet once, on first attach. Both
 * onAttach overloads run initContextWrapper before injectIfNeeded, so the wrapper exists before
 * injection asks for the component. ViewModels requested from this fragment go through Hilt's
 * fragment factory, which is given the default factory as a fallback.
 */
package com.norrino.pros.messaging.automatedmessages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.automatedmessages.AutomationsWriteYourOwnBottomSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class Hilt_LeadsAutomationsWriteYourOwnBottomSheet extends AutomationsWriteYourOwnBottomSheet implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first attach context and then reused. onAttach(Activity) checks it against
   * the new activity to detect reattachment to a different host.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the base context when the wrapper is first built, and false until then.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice, because both onAttach overloads call injectIfNeeded.
   */
  private boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach there is no context, unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  private void initContextWrapper() {
    if (componentContext == null) {
      // Runs only once, since it is guarded by the null check. A later attach keeps the first
      // wrapper and the flag read alongside it.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside the lock stops two threads from each creating a manager.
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

  @MainThread
  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Fails when an existing wrapper belongs to another activity, which is what a fragment
    // instance kept across a host change would produce.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before inject runs, so a repeated attach does not inject again. The
      // component is cast to the entry-point interface that declares inject for the concrete
      // subclass.
      injected = true;
      ((WriteYourOwnBottomSheetInjector) generatedComponent()).inject((LeadsAutomationsWriteYourOwnBottomSheet) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a component-aware wrapper so views inflated by this fragment can
    // resolve the fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves ViewModels bound with the Hilt map and falls back to the default
    // factory for all others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
