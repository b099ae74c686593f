/*
 * Hilt module container for NoteViewModel: KeySetModule provides a constant true flag keyed by
 * NoteViewModel, which KeySetProvider returns, and ViewModelBindingModule declares an abstract
 * binding of NoteViewModel as s1 under the same key.
 */
package com.norrino.pros.leaddetails.note;

import androidx.lifecycle.s1;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.h;
import dagger.hilt.e;
import dagger.i;
import dagger.multibindings.d;
import dagger.multibindings.f;

@Instrumented
@dagger.hilt.codegen.a_2(
   topLevelClass = NoteViewModel.class
)
public final class NoteViewModelModule {
   /**
    * Private constructor; only the nested modules are used.
    */
   private NoteViewModelModule() {
   }

   @Instrumented
   @h
   @e(
      dagger.hilt.android.components.b.class
   )
   public static final class KeySetModule {
      private KeySetModule() {
      }

      /**
       * Always true; changing it changes what KeySetProvider returns.
       */
      @i
      @d
      @f(
         NoteViewModel.class
      )
      @dagger.hilt.android.internal.lifecycle.f.a_2
      public static boolean provideEnabled() {
         return true;
      }
   }

   @Instrumented
   @h
   @e(
      dagger.hilt.android.components.f.class
   )
   public abstract static class ViewModelBindingModule {
      private ViewModelBindingModule() {
      }

      @dagger.a_2
      @d
      @f(
         NoteViewModel.class
      )
      @dagger.hilt.android.internal.lifecycle.f
      public abstract s1 bindViewModel(NoteViewModel vm);
   }
}
