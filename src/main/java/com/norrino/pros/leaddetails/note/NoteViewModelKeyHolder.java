/*
 * Holds NoteViewModel's fully qualified name as a string key, next to an annotated static field of
 * that type.
 */
package com.norrino.pros.leaddetails.note;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.j;
import dagger.internal.m;

@Instrumented
@j
@e
public final class NoteViewModelKeyHolder {
   @m
   static NoteViewModel keepFieldType;

   public static String lazyClassKeyName = "com.norrino.pros.leaddetails.note.NoteViewModel";
}
