/*
 * Holds the suspended state of the presenter's shouldShowContactBottomSheet call; when the
 * coroutine resumes, invokeSuspend stores the delivered value in result, flags label and re-enters
 * that presenter method with this object as its continuation.
 */
package com.norrino.pros.leaddetails;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for the suspend function shouldShowContactBottomSheet; the high bit of label marks a resumed call.
final class ShouldShowContactBottomSheetContinuation extends ContinuationImpl {
    Object savedValue;
    int label;
    Object result;
    private final LeadDetailsPresenter2.Default presenter;

    ShouldShowContactBottomSheetContinuation(LeadDetailsPresenter2.Default presenter,
            Continuation<Object> completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The bitwise OR leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return presenter.shouldShowContactBottomSheet(this);
    }
}
