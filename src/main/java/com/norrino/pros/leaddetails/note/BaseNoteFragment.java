/*
 * Base class for NoteFragment that performs Hilt field injection when the fragment attaches. Each
 * onAttach overload caches a wrapped context, then injects once through the NoteFragmentInjector
 * reached from z(), which uses the manager that o() creates lazily under a lock. getContext, the
 * layout inflater and the default view-model factory all read this state, so attach must happen
 * before they are used.
 */
package com.norrino.pros.leaddetails.note;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.w1;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.a_2;
import dagger.hilt.android.internal.managers.i;
import dagger.hilt.internal.d;
import dagger.hilt.internal.f;

@Instrumented
public abstract class BaseNoteFragment extends Fragment implements d, TraceFieldInterface {
   private ContextWrapper componentContext;
   /**
    * Volatile so the unlocked check in o() sees a fully built manager.
    */
   private volatile i componentManager;
   private boolean disableGetContextFix = false;
   private final Object componentManagerLock = new Object();
   /**
    * Set before injecting, so repeated onAttach calls skip injection.
    */
   private boolean injected = false;

   public BaseNoteFragment() {
   }

   public BaseNoteFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * Only the first call builds the wrapper and reads the flag; later calls keep both even if the
    * host context changes.
    */
   private void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = i.b(super.getContext(), this);
         this.disableGetContextFix = a_2.a(super.getContext());
      }

   }

   /**
    * The inner check stops two threads that both saw null from building two managers.
    */
   @Override
   public final i o() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public i createComponentManager() {
      return new i(this);
   }

   /**
    * The result of z() is cast to NoteFragmentInjector, so it must implement that interface.
    */
   public void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((NoteFragmentInjector)this.z()).injectNoteFragment((NoteFragment) dagger.hilt.internal.i.a(this));
      }

   }

   /**
    * Returns null before attach unless the flag is set; otherwise it returns the cached wrapper,
    * building it first if needed.
    */
   @Override
   public Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public w1.c getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @androidx.annotation.CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      this.injectIfNeeded();
   }

   /**
    * The condition holds on first attach, when no wrapper exists yet, or when i.d of the cached
    * wrapper is this same activity.
    */
   @Override
   @androidx.annotation.CallSuper
   @androidx.annotation.MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      f.d(componentContext == null || i.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(i.c(inflater, this));
   }

   @Override
   public final Object z() {
      return this.o().z();
   }

   @Override
   public void _nr_setTrace(Trace nr_trace) {
      try {
         this._nr_trace = nr_trace;
      } catch (Exception e) {
      }

   }

   public Trace _nr_trace;

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void onStop() {
      super.onStop();
   }
}
