/*
 * Wires Hilt into a fragment base class for the manage-lead-flow screen. On attach it builds a
 * context wrapper tied to this fragment's Hilt component, then injects the fragment's fields once
 * through ManageLeadFlowFragmentInjector. Layout inflation and the default view model factory are
 * also routed through Hilt. The component manager is built lazily under a lock. The context
 * wrapper and the injected flag are set on the first attach and kept afterwards, so both onAttach
 * overloads can run without doing the work twice.
 */
package com.norrino.pros.settings.manageleadvolume;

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
public abstract class ManageLeadFlowBaseFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Wraps the host context so that lookups through it reach this fragment's Hilt component; it is
   * built on the first attach and reused afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is first built; when true, getContext keeps
   * returning the wrapper even while super.getContext() is null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectIfNeeded, and this flag keeps injection to one run per
   * fragment instance.
   */
  private boolean injected;

   public Trace _nr_trace;

   public ManageLeadFlowBaseFragment() {
    disableGetContextFix = false;
    injected = false;
  }

   /**
    * Passes the layout resource id on to the Fragment superclass constructor; the flags start
    * false as in the no-argument constructor.
    */
   public ManageLeadFlowBaseFragment(int paramInt) {
    super(paramInt);
    this.disableGetContextFix = false;
    this.injected = false;
  }

   @Override
   public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

   private void initComponentContext() {
    // Only the first call builds the wrapper, and later attaches reuse it; this is why
    // onAttach(Activity) checks that the activity is unchanged.
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

   @Override
   public final FragmentComponentManager componentManager() {
    // The unsynchronized null test skips the lock once the manager exists; the second test inside
    // the lock stops two racing threads from each creating one.
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager();
      }  
    return this.componentManager;
  }

   /**
    * Called only from componentManager while the lock is held, so it runs at most once per
    * fragment.
    */
   public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

   public void injectIfNeeded() {
    if (!this.injected) {
      // The flag is set before the injection call, so an exception thrown during injection is not
      // retried on a later attach.
      this.injected = true;
      ((ManageLeadFlowFragmentInjector)generatedComponent()).injectManageLeadFlowFragment((ManageLeadFlowFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  // Without the context fix, a fragment that is not attached reports no context.
  @Override
  public Context getContext() {
    // When the fix is disabled, a detached fragment falls through and gets the wrapper from
    // initComponentContext instead of null.
    if (super.getContext() == null && !this.disableGetContextFix)
      return null;
    initComponentContext();
    return this.componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the superclass factory, so view models registered in the Hilt
    // view model map are built through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context paramContext) {
    // super.onAttach runs first so that super.getContext() is set before the wrapper is built from
    // it; injection then fills the fields before later lifecycle callbacks run.
    super.onAttach(paramContext);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // The inflater is cloned onto a Hilt context wrapper, so views inflated by this fragment can
    // reach its component through their context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    ContextWrapper contextWrapper = this.componentContext;
    // If a wrapper survives from an earlier attach, the activity it holds must be the one now
    // attaching. Reattaching a retained fragment to a new activity would otherwise keep a wrapper
    // and injected objects tied to the old one, so checkState throws.
    Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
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
}
