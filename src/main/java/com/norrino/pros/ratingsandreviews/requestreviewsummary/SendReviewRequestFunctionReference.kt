/*
 * Lets a view model's sendReviewRequest be passed as a one-argument function. The
 * FunctionReferenceImpl metadata (arity 1, owner class, name and JVM signature) describes the
 * target, and invoke forwards the customer to the view model bound at construction.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.ratingsandreviews.model.RatingsAndReviewsCustomer
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to sendReviewRequest, bound to a view model. */
@Instrumented
private class SendReviewRequestFunctionReference(reciever: RatingsAndReviewsRequestReviewSummaryViewModel) :
    FunctionReferenceImpl(
        1, reciever, RatingsAndReviewsRequestReviewSummaryViewModel::class.java,
        "sendReviewRequest",
        "sendReviewRequest(Lcom/norrino/pros/ratingsandreviews/model/RatingsAndReviewsCustomer;)V", 0
    ), Function1<RatingsAndReviewsCustomer, Any?> {
    /**
     * The cast works because the constructor always binds a view model as the receiver.
     */
    override fun invoke(p0: RatingsAndReviewsCustomer) {
        (receiver as RatingsAndReviewsRequestReviewSummaryViewModel).sendReviewRequest(p0)
    }
}
