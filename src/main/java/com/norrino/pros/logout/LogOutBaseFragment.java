/*
 * Hilt base for LogOutFragment that ties each fragment instance to a fragment component and
 * injects it on attach. The first onAttach wraps the host context in a component-aware
 * ContextWrapper, then injectOnce asks the lazily made FragmentComponentManager for the component,
 * casts it to LogOutFragmentComponent and injects this fragment as a LogOutFragment. getContext
 * and onGetLayoutInflater hand out that wrapped context so callers and views reach the same
 * component, and the default view model factory is wrapped the same way. It also keeps a New Relic
 * trace handed in through _nr_setTrace.
 */
package com.norrino.pros.logout;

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
public abstract class LogOutBaseFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

  private ContextWrapper componentContext;

  /**
   * Read from the host context on first wrap; while false, getContext returns null once the
   * fragment has no host context instead of returning the stale wrapper.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so the double-checked read in componentManager sees a fully built manager from any
   * thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so the two onAttach overloads, which can both run for one attach, inject
   * only once.
   */
  private boolean injected = false;

  public LogOutBaseFragment() {
    disableGetContextFix = false;
  }

  public LogOutBaseFragment(int layoutId) {
    super(layoutId);
    disableGetContextFix = false;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  
  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((LogOutFragmentComponent) generatedComponent()).injectFragment((LogOutFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A fragment re-attached to a different activity fails here, since its wrapper and component
    // still belong to the first activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectOnce();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning into the wrapper lets views inflated by this fragment find its component through
    // their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

    public Trace _nr_trace;
    @Override
    public void _nr_setTrace(Trace nr_trace){
      try{
        this._nr_trace = nr_trace;
      }catch (Exception e){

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
