/*
 * Gives the new-leads fragment its Hilt wiring. It wraps the attached context in a component-aware
 * context and then injects the concrete HomeNewLeadsFragment once through
 * HomeNewLeadsFragmentComponent. componentManager() creates the fragment component lazily, and
 * every later call reuses it. The context, layout inflater and default ViewModel factory handed
 * out by this class are wrapped so lookups go through this fragment's component.
 */
package com.norrino.pros.home.newleads;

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
public abstract class HomeNewLeadsFragmentBase extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Created on the first initComponentContext() call and reused after that; it is null before
   * attach.
   */
  private ContextWrapper componentContext;

  /**
   * False until initialization reads the Hilt flag, which is why an unattached fragment gets null
   * from getContext().
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject(), so attaching through both onAttach overloads injects just once; it is set
   * before injection, so a thrown injection is not repeated.
   */
  private boolean injected = false;

  public HomeNewLeadsFragmentBase() {
  }

  public HomeNewLeadsFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking after creation; the inner check keeps two threads that both
    // saw null from each building a manager.
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager(); 
      } 
    } 
    return this.componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!this.injected) {
      this.injected = true;
      HomeNewLeadsFragmentComponent component = (HomeNewLeadsFragmentComponent)generatedComponent();
      // Relies on HomeNewLeadsFragmentComponent being installed in the fragment component and on
      // this object being a HomeNewLeadsFragment at runtime.
      component.injectHomeNewLeadsFragment((HomeNewLeadsFragment)UnsafeCasts.unsafeCast(this));
    } 
  }

  @Override
  public Context getContext() {
    // Not attached yet: keep returning null unless the fix is disabled
    if (super.getContext() == null && !this.disableGetContextFix)
      return null; 
    initComponentContext();
    return this.componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory, with the framework's own default factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    Fragment fragment = (Fragment)this;
    // Inflated views get a context wrapper bound to this fragment instead of the plain host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, fragment));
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
    ContextWrapper wrapper = this.componentContext;
    // An earlier wrapper must belong to the same activity as this attach; reattaching a kept
    // fragment to a new activity fails with this message.
    Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();
    inject();
  }

  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace nr_trace){
      try {
          this._nr_trace = nr_trace;
      } catch (Exception e) {
          //Catch the exception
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
