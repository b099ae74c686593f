/*
 * Hilt base class for LeadsFragment. It wraps the host context in a component context, creates the
 * fragment's component manager lazily, and injects the fragment once when it attaches. Each
 * onAttach runs initComponentContext and then inject. inject casts the generated component to
 * LeadsFragmentComponent and passes this, cast to LeadsFragment, to that entry point. getContext,
 * the layout inflater and the default view model factory all go through Hilt, so views and view
 * models see the fragment's component.
 */
package com.norrino.pros.leads.pipeline;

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
public abstract class HiltLeadsFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Set only by _nr_setTrace; nothing else in this class reads it.
   */
  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace nr_trace) {
    try {
      this._nr_trace = nr_trace;
    } catch (Exception e) {

    }
  }

  private ContextWrapper componentContext;

  /**
   * volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix = false;

  public HiltLeadsFragment() {
  }

  public HiltLeadsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    // The wrapper is built once per fragment, and later calls keep the first one. For the same
    // reason, disableGetContextFix is read only once, on the first call.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @return The Hilt manager that manages the component for this Fragment, created lazily.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // The first check skips the lock once the manager exists. The second check, inside the lock,
    // stops two racing threads from each creating a manager.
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

  public void inject() {
    // The injected flag keeps injection to one run. Both onAttach overloads call inject, and
    // Fragment.onAttach(Context) itself calls onAttach(Activity) when there is a host activity.
    if (!injected) {
      injected = true;
      ((LeadsFragmentComponent) generatedComponent()).injectLeadsFragment(((LeadsFragment) UnsafeCasts.cast(this)));
    }
  }

  /**
   * Returns the Hilt component context, or null while detached unless the get-context fix is
   * disabled.
   */
  @Override
  public Context getContext() {
    // disableGetContextFix is set only in initComponentContext, so before the first attach it is
    // false and a detached fragment gets null here.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  /**
   * Wraps the default factory with Hilt's view model factory.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() is non-null by the time
    // initComponentContext wraps it.
    super.onAttach(context) ;
    initComponentContext();
    inject();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity) ;
    // Takes the wrapper from any earlier attach before initComponentContext can create one.
    // initComponentContext keeps an existing wrapper instead of rebuilding it, so the check
    // rejects a later attach to a different activity.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  /**
   * Inflates views with the Hilt component context.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Gives inflated views a Hilt wrapper around the inflater's context, not the plain context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Goes through componentManager(), so the first call creates the manager; inject relies on
    // this.
    return componentManager().generatedComponent();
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
