/*
 * Dagger provider for the Boolean key-set entry of NoteViewModel; get() and provideKeySet both
 * return KeySetModule.provideEnabled(), which is true.
 */
package com.norrino.pros.leaddetails.note;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.h;
import dagger.internal.v;

@Instrumented
@e
@dagger.internal.w
@v("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class KeySetProvider implements h<Boolean> {
   public static KeySetProvider getInstance() {
      return KeySetProvider.InstanceHolder.INSTANCE;
   }

   @Override
   public Boolean get() {
      return provideKeySet();
   }

   public static boolean provideKeySet() {
      return NoteViewModelModule.KeySetModule.provideEnabled();
   }

   @Instrumented
   public static final class InstanceHolder {
      static final KeySetProvider INSTANCE = new KeySetProvider();

      private InstanceHolder() {
      }
   }
}
