/*
 * Base for a Hilt-injected search leads fragment. It wraps the fragment's context in a
 * component-aware wrapper, creates the component manager lazily, and injects members when the
 * fragment first attaches. Each onAttach overload builds the wrapped context and then calls
 * injectOnce, which casts the generated component to SearchLeadsFragmentComponent and injects this
 * fragment as a SearchLeadsFragment. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, so inflation and lookups see the fragment's component. It also stores a New Relic
 * trace passed in through _nr_setTrace.
 */
package com.norrino.pros.leads.search;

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
public abstract class BaseSearchLeadsFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public BaseSearchLeadsFragment() {
  }

  public BaseSearchLeadsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Trace _nr_trace;

  private ContextWrapper componentContext;

  /**
   * Read once, together with the wrapper, from the base context at first initialization. It
   * decides whether getContext may still return the wrapper after the base context has gone null.
   */
  private boolean disableGetContextFix;

  @Override
  public void _nr_setTrace(Trace nr_trace) {
      try {
          this._nr_trace = nr_trace;
      } catch (Exception e) {
      }
  }
  private void initComponentContext() {
    // The wrapper is created only once, so a later attach reuses the first one. onAttach(Activity)
    // checks beforehand that this wrapper still belongs to the same activity.
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unsynchronized read see a fully built
    // manager, and the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context unless the getContext fix is disabled.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return this.componentContext;
  }

  public void injectOnce() {
    // The flag is set before injecting, so when both onAttach overloads run, or the fragment
    // re-attaches, injection happens once. If inject throws, later calls do not retry.
    if (!this.injected) {
      this.injected = true;
      ((SearchLeadsFragmentComponent) this.generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = this.componentContext;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectOnce();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper tied to this fragment, so views inflated here get a
    // context linked to the fragment's component manager.
    return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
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
