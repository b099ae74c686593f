/*
 * Base fragment that connects SettingsFragment to Hilt. When attached, it wraps the host context,
 * lazily creates a FragmentComponentManager and injects dependencies through
 * SettingsFragmentComponent. The context wrapper and the manager are each built once and reused,
 * so getContext, the layout inflater and generatedComponent all refer to the same component. Both
 * onAttach overloads set up the wrapper and then inject, and a flag limits injection to a single
 * run.
 */
package com.norrino.pros.settings.mainpage;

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
public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
   /**
    * Built once per instance. getContext returns this wrapper, and the onAttach(Activity) overload
    * checks it against the new activity.
    */
   private ContextWrapper componentContext;
   /**
    * volatile lets the unsynchronized first null check in componentManager see a manager that was
    * fully published from inside the lock.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   /**
    * Set before inject runs, so repeated onAttach calls from either overload inject only once per
    * fragment instance.
    */
   private boolean injected;
   /**
    * Read from the host context when the wrapper is first made. When true, getContext keeps
    * returning the wrapper even after super.getContext() becomes null.
    */
   private boolean disableGetContextFix;
   public Trace _nr_trace;

   public BaseHiltFragment() {
      this.disableGetContextFix = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   public BaseHiltFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.disableGetContextFix = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   @Override
   public void _nr_setTrace(Trace trace) {
      try {
         this._nr_trace = trace;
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

   private void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   // Lazily creates the component manager with double-checked locking.
   @Override
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void injectFragment() {
      if (!this.injected) {
         this.injected = true;
         ((SettingsFragmentComponent) this.generatedComponent()).inject((SettingsFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public Context getContext() {
      // Once detached, the wrapped context is only returned when the get-context fix is disabled.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.injectFragment();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater into a component-wrapped context, so views this fragment inflates get
      // a context tied to its component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedActivity = this.componentContext;
      boolean attachedToSameActivity;
      // A wrapper left from an earlier attach must still point at this activity. A null wrapper
      // counts as the first attach and passes the check.
      if (wrappedActivity != null && FragmentComponentManager.findActivity(wrappedActivity) != activity) {
         attachedToSameActivity = false;
      } else {
         attachedToSameActivity = true;
      }

      // Throws IllegalStateException when the fragment is reattached to a different activity,
      // because its wrapper and injected objects belong to the old one.
      Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.injectFragment();
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
