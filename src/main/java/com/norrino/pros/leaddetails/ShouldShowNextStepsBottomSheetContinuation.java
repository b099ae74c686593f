/*
 * Holds the suspended state of the presenter's shouldShowNextStepsBottomSheet call, with slots
 * savedValue and savedValue1 for values kept across suspension; invokeSuspend stores the resumed
 * value, flags label and calls that presenter method again with this object.
 */
package com.norrino.pros.leaddetails;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for the suspend function shouldShowNextStepsBottomSheet; the high bit of label marks a resumed call.
final class ShouldShowNextStepsBottomSheetContinuation extends ContinuationImpl {
    Object savedValue;
    Object savedValue1;
    int label;
    Object result;
    private final LeadDetailsPresenter2.Default presenter;

    ShouldShowNextStepsBottomSheetContinuation(LeadDetailsPresenter2.Default presenter,
            Continuation<Object> completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The bitwise OR leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return presenter.shouldShowNextStepsBottomSheet(this);
    }
}
