/*
 * Base class for the subscription budget bottom sheet, giving it Hilt dependency injection. It
 * wraps the host context so that lookups go through the fragment's component. It creates the
 * component manager lazily, and it injects members once, when the fragment is attached. onAttach,
 * getContext and onGetLayoutInflater each go through setUpComponentContext or the component
 * manager, so these share state: the context wrapper, the fix flag and the component manager.
 */
package com.norrino.pros.subscriptionbudget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class SubscriptionBudgetBottomSheetBase
    extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Created at most once, by setUpComponentContext, and kept after detach. Later calls to
   * getContext can return it again.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context at the same moment the wrapper is created. getContext uses it to
   * decide what to return when there is no host context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the lock-free first check in componentManager sees a fully built manager written
   * by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectMembers. Both onAttach overloads can run for one attach, and this flag keeps the
   * injector from being called twice.
   */
  private boolean injected = false;

  private void setUpComponentContext() {
    // Once the wrapper exists, this block is skipped, so both values stay tied to the first host
    // context seen.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the common path reads the volatile field without locking, and the
    // second check inside the lock stops two threads from each creating a manager.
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
   * Public and not final, so a subclass can override it to supply a different manager.
   * componentManager calls it only once.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }


  public void injectMembers() {
    // The flag is set before the injection call. As a result, a second call made while injection
    // is in progress does not inject again.
    if (!injected) {
      injected = true;
      ((SubscriptionBudgetBottomSheetInjector) generatedComponent()).injectBottomSheet(UnsafeCasts.<SubscriptionBudgetBottomSheet>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Without a host context, the wrapped context is only returned when the fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached when the host context is present or the fix is disabled. It returns the wrapper,
    // creating it first if needed.
    setUpComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory so that view models this fragment requests can be built
    // through Hilt's view model map.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    setUpComponentContext();
    injectMembers();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper around the inflater itself. Views inflated from it then
    // see a context tied to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before setUpComponentContext runs, so the check below sees whether a wrapper already
    // existed from an earlier attach. The condition holds when there is no wrapper yet, or when
    // the wrapper's activity is the one now attaching.
    ContextWrapper componentContext = this.componentContext;
    Preconditions.d(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setUpComponentContext();
    injectMembers();
  }

  public SubscriptionBudgetBottomSheetBase() {
    super();
  }

  public SubscriptionBudgetBottomSheetBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    // Creating the component manager here on first use lets injectMembers reach the component even
    // though no field was set up in advance.
    return componentManager().generatedComponent();
  }
}
