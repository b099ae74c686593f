/*
 * Entry point that BaseNoteFragment gets by casting z() and calls once from injectIfNeeded to
 * inject a NoteFragment.
 */
package com.norrino.pros.leaddetails.note;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;
import dagger.hilt.codegen.a_2;
import dagger.hilt.e;

@Instrumented
@a_2(
   topLevelClass = NoteFragment.class
)
@e(
   c.class
)
@dagger.hilt.internal.e
public interface NoteFragmentInjector {
   void injectNoteFragment(NoteFragment fragment);
}
