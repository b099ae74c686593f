/*
 * Connects a Fragment to a Hilt fragment component. On attach it wraps the host context in a
 * component-aware ContextWrapper and then injects dependencies once through
 * ChooseEmailMigrationFragmentInjector. The component manager is built lazily and shared by
 * generatedComponent, inject and the contexts returned from getContext and onGetLayoutInflater.
 * Attach has to happen before injection, because both the wrapper and the component need the host
 * context.
 */
package com.norrino.pros.migration.chooseemail;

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
public abstract class ChooseEmailMigrationBaseFragment extends Fragment implements GeneratedComponentManagerHolder,
    TraceFieldInterface {
  /**
   * Whether the {@link #getContext} fix should be disabled.
   */
  private boolean disableGetContextFix = false;

  /**
   * The ContextWrapper for injection, which is created lazily.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection starts, so a second onAttach call, or a call made during injection, skips
   * injecting again.
   */
  private boolean injected = false;

  public ChooseEmailMigrationBaseFragment() {
  }

  public ChooseEmailMigrationBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // With no host context, which is the case before attach or after detach, null is returned
    // unless the fix was disabled; in that case the wrapper from ensureComponentContext is
    // returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    // Built once per instance, so the wrapper and the flag both come from the first context seen;
    // the fragment must be attached first so that super.getContext() is non-null.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // inner check stops two threads from each creating one.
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

  /**
   * Injects the fragment's dependencies, at most once.
   */
  public void inject() {
    if (!injected) {
      // The component must implement ChooseEmailMigrationFragmentInjector, and injectFragment
      // takes a ChooseEmailMigrationFragment, so this instance must be of that subclass.
      injected = true;
      ((ChooseEmailMigrationFragmentInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory receives the default factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so the host context exists for the wrapper, and before inject
    // because injection needs the component.
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a new component wrapper, so views inflated for this
    // fragment get the component-aware context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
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

    // Captures any wrapper from an earlier attach before ensureComponentContext can create one.
    ContextWrapper wrappedActivity = componentContext;
    // The condition holds on a first attach, when there is no wrapper yet, or when the earlier
    // wrapper belongs to this same activity.
    Preconditions.d(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    // The injected flag turns this into a no-op if the Context overload has already injected.
    inject();
  }

	public Trace _nr_trace;

	@Override
	public void _nr_setTrace( final Trace trace) {
		try {
			this._nr_trace = trace;
		}  catch (Exception e) {
			//Failed to set _nr_trace
		}
	}

  @Override
  public void onStart() {
    // onStart and onStop only delegate to Fragment.
    super.onStart();
  }
  /**
   * This method will be invoked when the Fragment moves to the Stopped state.
   */
  @Override
  public void onStop(){
    super.onStop();
  }
}
