/*
 * Creates a sales lead from the V1 add-business form. When invoked with an optional value, it
 * sends the five V1 text inputs, the selected category id and that value to the repository. Once
 * that call completes, it emits a fixed 1L, so later Single stages have a value to consume.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.component.cacheable.Optional
import io.reactivex.Single
import io.reactivex.SingleSource

internal class AddBusinessCreateLeadV1(
        private val creator: RegistrationActionCreator,
        private val state: RegistrationState) : (Optional<String?>) -> SingleSource<out Long> {
    override fun invoke(maybeCid: Optional<String?>): SingleSource<out Long> {
        // The category is a precondition: the !! throws before any request is built if no category
        // id is set.
        return creator.repository
                .createAnonymousSalesforceLead(
                        state.firstNameInputV1.text,
                        state.lastNameInputV1.text,
                        state.businessNameInputV1.text,
                        state.phoneNumberInputV1.text,
                        state.businessZipCodeInputV1.text,
                        state.selectedCategoryId!!,
                        maybeCid.t)
                .andThen(Single.just(1L))
    }
}
