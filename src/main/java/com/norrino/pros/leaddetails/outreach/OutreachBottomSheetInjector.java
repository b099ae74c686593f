/*
 * Entry point that BaseOutreachBottomSheet obtains by casting z() and calls once from
 * injectIfNeeded to inject an OutReachBottomSheetDialog.
 */
package com.norrino.pros.leaddetails.outreach;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.components.c;
import dagger.hilt.e;

@Instrumented
@dagger.hilt.codegen.a_2(
   topLevelClass = OutReachBottomSheetDialog.class
)
@e(
   c.class
)
@dagger.hilt.internal.e
public interface OutreachBottomSheetInjector {
   void injectOutReachBottomSheetDialog(OutReachBottomSheetDialog dialog);
}
