/*
 * Base fragment that connects ProInsightsCardVariation2Fragment to Hilt. On attach it wraps the
 * host context, builds a FragmentComponentManager on first use, and injects the fragment at most
 * once through the ProInsightsCardVariation2Fragment_GeneratedInjector entry point. getContext and
 * onGetLayoutInflater hand out wrapped contexts so lookups and inflated views reach the fragment
 * component. The default ViewModel factory is routed through Hilt. The component manager is
 * created under a lock, while the context wrapper and the injected flag are set from lifecycle
 * callbacks. The New Relic trace passed in is stored in a public field.
 */
package com.norrino.pros.insights.variation2.card;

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
public abstract class Hilt_ProInsightsCardVariation2Fragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public Trace _nr_trace;

  /** The FragmentComponentManager instance associated with this Fragment. */
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards the first creation of componentManager. Together with the volatile field and the second
   * null check inside the lock, it keeps two threads from each building a manager.
   */
  private final Object componentManagerLock = new Object();

  // True if inject() has been called, false otherwise
  private boolean injected = false;

  private ContextWrapper componentContext;

  /**
   * Set together with componentContext. When true, getContext keeps returning the old wrapper
   * after the base context has become null.
   */
  private boolean disableGetContextFix;

  public Hilt_ProInsightsCardVariation2Fragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public Hilt_ProInsightsCardVariation2Fragment() {
    super();
  }

  // Lazily wraps the base context so that Hilt can provide the fragment component.
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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

  /**
   * Creates a new component manager for this Fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A fragment re-attached to a different activity would keep a wrapper bound to the old one. So
    // a second attach must find the same activity, or the check throws with this message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  /**
   * Injects the dependencies of this Fragment once.
   */
  public void inject() {
    if (!injected) {
      // Set this true regardless of success below to avoid re-attempting injection if it fails the
      // first time.
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // ProInsightsCardVariation2Fragment
      ((com.norrino.pros.insights.variation2.card.ProInsightsCardVariation2Fragment_GeneratedInjector) generatedComponent()).injectFragment((com.norrino.pros.insights.variation2.card.ProInsightsCardVariation2Fragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /** Returns the defaultViewModelProviderFactory for the fragment. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the fix enabled this returns null,
    // as a plain Fragment would; with it disabled, the wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context so views inflated for this fragment can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both onAttach overloads run the same steps. The injected flag stops a second call from
    // injecting again.
    initComponentContext();
    inject();
  }

  @Override
  public void _nr_setTrace(Trace nr_trace) {
    try {
      this._nr_trace = nr_trace;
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
}
