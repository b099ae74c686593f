/*
 * Builds authenticated asynchronous actions for the request-a-review email flow. One opens the
 * delivery method screen with prefilled contact fields and can look up a category; the other reads
 * the email form from the current app state and submits it. Both dispatch a request action first,
 * run the gateway call on an IO thread, and dispatch success or failure actions on the main
 * thread. Submitting needs the session to hold a service provider with a primary address postal
 * code.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.email

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.review.RxReviewGatewayApi
import com.pelvatia.mobile.api.gateway.review.vo.CreateEmailRequestReviewRequest
import com.pelvatia.mobile.api.gateway.review.vo.ReviewRequest
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.requestareview.complete.showRaRCompleteDialog
import com.pelvatia.sp.ui.requestareview.deliverymethod.RaRDeliveryMethodScreen
import com.pelvatia.sp.ui.requestareview.deliverymethod.ToRaRDeliveryMethodScreen
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.delayedAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class RaREmailScreenActionCreator @Inject constructor(
    val reviewGatewayApi: RxReviewGatewayApi,
    val analytics: ALAnalytics,
    val resources: Resources
) {
    /**
     * Navigation is dispatched at once with the given fields, a zero and an empty list. The
     * category lookup runs only when categoryId is non-null, so callers that omit it get no
     * category actions.
     */
    fun toRaRDeliveryMethodScreen(
        email: String = "",
        phone: String = "",
        firstName: String = "",
        lastName: String = "",
        categoryId: Long? = null
    ) = authedAsyncAction {

        dispatch(ToRaRDeliveryMethodScreen(
            0,
            email,
            phone,
            firstName,
            lastName,
            emptyList()))

        categoryId?.let { id ->
            dispatch(GetCategoryByIdRequest(RaRDeliveryMethodScreen))

            val getCategoryRequest = reviewGatewayApi
                .getCategoriesByIds(listOf(id), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            getCategoryRequest.subscribe(
                { response ->
                    if (response.categories.isNotEmpty()) {
                        // If the first returned category has a parent, the parent's id and name
                        // are reported instead, so looking up a subcategory yields its parent. The
                        // remaining fields of the dispatched category are fixed values: 0L, false,
                        // two empty lists and false.
                        val resolvedCategory = response.categories.first().parentCategory ?:
                        response.categories.first()
                        dispatch(GetCategoryByIdSuccess(RaRDeliveryMethodScreen,
                            ServiceProviderCategory(
                                resolvedCategory.id,
                                resolvedCategory.name,
                                0L,
                                false,
                                emptyList(),
                                emptyList(),
                                false)))
                    } else {
                        // no categories returned
                        dispatch(GetCategoryByIdFailed(RaRDeliveryMethodScreen, null))
                    }
                },
                {
                    // A transport error passes the throwable, while an empty response passes null,
                    // so handlers can tell the two failure cases apart.
                    dispatch(GetCategoryByIdFailed(RaRDeliveryMethodScreen, it))
                }
            )
        }
    }

    fun submitRaREmail() = authedAsyncAction {
        dispatch(SubmitRaREmailRequest)

        val rarEmailState = currentState.raREmailScreenState
        val firstName = rarEmailState.firstNameInput.text
        val lastName = rarEmailState.lastNameInput.text
        val email = rarEmailState.emailInput.text
        val phone = rarEmailState.phoneInput.text
        // The !! throws when the session has no service provider. This happens after
        // SubmitRaREmailRequest has already been dispatched.
        val spId = currentState.session.sp?.id!!
        val servicePerformed = rarEmailState.servicesPerformed
        // A blank description falls back to the selected category names joined with ", ". For
        // example, categories named Plumbing and Roofing produce "Plumbing, Roofing".
        val comment = if (rarEmailState.descriptionInput.text.isBlank()) {
            rarEmailState.categories.joinToString(", ") { category -> category.name }
        } else {
            rarEmailState.descriptionInput.text
        }
        // The !! throws when the service provider has no primary address or postal code.
        val postalCode = currentState.session.sp?.primaryAddress?.postalCode!!
        val categoryIds = rarEmailState.categories.map { it.id }

        val review = ReviewRequest(
            spId,
            null,
            null,
            servicePerformed,
            null,
            null,
            comment,
            postalCode,
            null,
            categoryIds)

        val createRaREmailRequest = CreateEmailRequestReviewRequest(
            firstName = firstName,
            lastName = lastName,
            emailAddress = email,
            phoneNumber = phone,
            review = review
        )

        val submissionRequest = reviewGatewayApi
            .requestByEmail(createRaREmailRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        submissionRequest.subscribe(
            { response ->
                // success
                dispatch(SubmitRaREmailSuccess)
                // Any follow-up action stored by the source screen is dispatched after the success
                // action and before the completion dialog is scheduled.
                currentState.raRSourceScreenState.raRSuccessAction?.let {
                    dispatch(it)
                }
                // The completion dialog is shown through delayedAction with a delay of 500L.
                dispatch(delayedAction(showRaRCompleteDialog(), 500L))
                // currentState is read when the callback runs, so analytics sees the state after
                // the success actions above. The draft review id is passed as a string.
                RaREmailScreenAnalytics.submissionSuccess(analytics, currentState,
                    response.draftReviewId.toString())
            },
            {
                // failure
                dispatch(SubmitRaREmailFailed)
                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
            }
        )
    }
}
