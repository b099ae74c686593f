/*
 * Base fragment that connects a recommendations fragment to Hilt's fragment component and carries
 * a trace field for the New Relic agent. On attach, initializeContext wraps the host context in a
 * component-aware ContextWrapper, and inject then asks the lazily built FragmentComponentManager
 * for the component and injects the fragment. getContext and onGetLayoutInflater hand out wrapped
 * contexts so lookups and inflated views see the fragment's component, and the default view model
 * factory is replaced by Hilt's. The injected flag keeps repeated attach calls from injecting
 * twice.
 */
package com.norrino.pros.recommendations;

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
public abstract class BaseRecommendationsFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public Trace _nr_trace;

  /**
   * Read from the host context when the wrapper is first built; when true, getContext keeps
   * returning the earlier wrapper after the fragment loses its host instead of returning null.
   */
  private boolean disableGetContextFix = false;

  @Override
  public void _nr_setTrace(Trace nr_trace) {
      try {
          this._nr_trace = nr_trace;
      } catch (Exception e) {
      }
  }

  /**
   * This is the component manager instance that will be used by this injector. It is initialized
   * lazily using {@link #componentManager()}.
   */

  private volatile FragmentComponentManager componentManager;

  /**
   * Guards the first creation of componentManager; because that field is volatile, later callers
   * see the finished manager without taking this lock.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a second onAttach call for the same attach does not inject
   * again.
   */
  private boolean injected = false;

  public BaseRecommendationsFragment() {
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  private void initializeContext() {
      // Only the first call builds the wrapper and reads the flag; later attaches reuse both,
      // which is why the Activity overload checks that the host has not changed.
      if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
      // Double-checked locking: the outer read skips the lock once the manager exists, and the
      // inner read stops two threads from each creating one.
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
   * Overridable so a subclass can supply another manager; componentManager calls it at most once
   * per fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
      // The component is cast to RecommendationsFragmentComponent and this to
      // RecommendationsFragment, so this path expects the concrete fragment to be a
      // RecommendationsFragment.
      if (!injected) {
    injected = true;
    ((RecommendationsFragmentComponent) this.generatedComponent()).injectRecommendationsFragment((RecommendationsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  private ContextWrapper componentContext;

  @Override
  public Context getContext() {
      // Matches the plain Fragment contract of null while detached, unless the flag read at attach
      // disabled that behaviour.
      if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models, such as the one keyed in
    // RecommendationsViewModelHiltModule, can be created for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context that leads back to the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity than the one its existing
    // wrapper was built from, since the wrapper is never rebuilt.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  public BaseRecommendationsFragment(int contentLayoutId) {
    super(contentLayoutId);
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
