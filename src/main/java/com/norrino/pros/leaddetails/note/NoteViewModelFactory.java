/*
 * Dagger factory that builds NoteViewModel from five providers. newInstance stores them through
 * the private constructor; each get() reads one value from every provider and passes them to
 * createNoteViewModel, which calls the NoteViewModel constructor directly.
 */
package com.norrino.pros.leaddetails.note;

import androidx.lifecycle.y0;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.pros.leads.manager.details.LeadDetailsManager;
import com.norrino.pros.utilities.di.ResourceProvider;
import com.norrino.sharedcomponents.analytics.AnalyticsInterface;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.s;
import dagger.internal.v;

@Instrumented
@v
@dagger.internal.w
@e
public final class NoteViewModelFactory implements h<NoteViewModel> {
   /**
    * The five provider fields are fixed at construction and read again on each get().
    */
   private final s<y0> savedStateHandleProvider;

   private final s<LeadDetailsManager> managerProvider;

   private final s<AnalyticsInterface> analyticsInterfaceProvider;

   private final s<ResourceProvider> resourceProvider;

   private final s<DispatcherProvider> dispatcherProvider;

   /**
    * Private, so newInstance is the only way to create a factory.
    */
   private NoteViewModelFactory(s<y0> savedStateHandleProvider, s<LeadDetailsManager> managerProvider, s<AnalyticsInterface> analyticsInterfaceProvider, s<ResourceProvider> resourceProvider, s<DispatcherProvider> dispatcherProvider) {
      this.savedStateHandleProvider = savedStateHandleProvider;
      this.managerProvider = managerProvider;
      this.analyticsInterfaceProvider = analyticsInterfaceProvider;
      this.resourceProvider = resourceProvider;
      this.dispatcherProvider = dispatcherProvider;
   }


   /**
    * Builds a new NoteViewModel on every call; nothing is cached, and the providers' get() calls
    * run left to right in parameter order.
    */
   @Override
   public NoteViewModel get() {
      return createNoteViewModel(this.savedStateHandleProvider.get(), this.managerProvider.get(), this.analyticsInterfaceProvider.get(), this.resourceProvider.get(), this.dispatcherProvider.get());
   }

   /**
    * No provider is called here; values are only read later, when get() runs.
    */
   public static NoteViewModelFactory newInstance(s<y0> savedStateHandleProvider, s<LeadDetailsManager> managerProvider, s<AnalyticsInterface> analyticsInterfaceProvider, s<ResourceProvider> resourceProvider, s<DispatcherProvider> dispatcherProvider) {
      return new NoteViewModelFactory(savedStateHandleProvider, managerProvider, analyticsInterfaceProvider, resourceProvider, dispatcherProvider);
   }

   /**
    * Static so a caller holding resolved dependencies can build the view model without providers;
    * arguments pass through in the same order.
    */
   public static NoteViewModel createNoteViewModel(y0 savedStateHandle, LeadDetailsManager manager, AnalyticsInterface analyticsInterface, ResourceProvider resourceProvider, DispatcherProvider dispatcherProvider) {
      return new NoteViewModel(savedStateHandle, manager, analyticsInterface, resourceProvider, dispatcherProvider);
   }
}
