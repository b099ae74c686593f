/*
 * Base class for OutReachBottomSheetDialog that injects it through Hilt when attached. Each
 * onAttach overload first caches a wrapped context via ensureComponentContext, then calls
 * injectIfNeeded, which casts z()'s result to OutreachBottomSheetInjector; z() delegates to the
 * manager that o() builds once under a lock. getContext, onGetLayoutInflater and the default
 * view-model factory all read this state, so attach must run first.
 */
package com.norrino.pros.leaddetails.outreach;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.w1;

import com.google.android.material.bottomsheet.b;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.internal.d;
import dagger.hilt.internal.f;

@Instrumented
public abstract class BaseOutreachBottomSheet extends b implements d {
   private ContextWrapper componentContext;
   /**
    * Volatile for the unlocked first read in o().
    */
   private volatile dagger.hilt.android.internal.managers.i componentManager;
   private boolean disableGetContextFix = false;
   private final Object componentManagerLock = new Object();
   /**
    * The flag is set before the injector call, so only the first attach injects.
    */
   private boolean injected = false;

   public BaseOutreachBottomSheet() {
   }

   public BaseOutreachBottomSheet(int contentLayoutId) {
      super(contentLayoutId);
   }

   /**
    * Later calls return at once, keeping the first wrapper and flag.
    */
   private void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = dagger.hilt.android.internal.managers.i.b(super.getContext(), this);
         this.disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
      }

   }

   /**
    * Two checks: the outer one avoids locking once the manager is built, and the inner one stops
    * two racing threads from each creating a manager.
    */
   @Override
   public final dagger.hilt.android.internal.managers.i o() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public dagger.hilt.android.internal.managers.i createComponentManager() {
      return new dagger.hilt.android.internal.managers.i(this);
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((OutreachBottomSheetInjector)this.z()).injectOutReachBottomSheetDialog((OutReachBottomSheetDialog) dagger.hilt.internal.i.a(this));
      }

   }

   /**
    * Returns null before attach while the flag is false; otherwise it builds the wrapper if needed
    * and returns it.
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
    * The check condition is true if nothing is cached yet or if i.d of the cached wrapper equals
    * this activity.
    */
   @Override
   @androidx.annotation.CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      f.d(componentContext == null || dagger.hilt.android.internal.managers.i.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.injectIfNeeded();
   }

   /**
    * The inflater is cloned with i.c's context, so views of this sheet inflate through it.
    */
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(dagger.hilt.android.internal.managers.i.c(inflater, this));
   }

   @Override
   public final Object z() {
      return this.o().z();
   }
}
