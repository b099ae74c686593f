/*
 * Creates a sales lead from the add-business form using the non-V1 inputs. It passes those five
 * text fields, the selected category id and the optional value to the repository, then emits a
 * fixed 1L once the call completes.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.component.cacheable.Optional
import io.reactivex.Single
import io.reactivex.SingleSource

internal class AddBusinessCreateLeadV2(
        private val creator: RegistrationActionCreator,
        private val state: RegistrationState) : (Optional<String?>) -> SingleSource<out Long> {
    override fun invoke(maybeCid: Optional<String?>): SingleSource<out Long> {
        // The !! on selectedCategoryId throws at invoke time when no category has been chosen, so
        // no lead request is made.
        return creator.repository
                .createAnonymousSalesforceLead(
                        state.firstNameInput.text,
                        state.lastNameInput.text,
                        state.businessNameInput.text,
                        state.phoneNumberInput.text,
                        state.businessZipCodeInput.text,
                        state.selectedCategoryId!!,
                        maybeCid.t)
                .andThen(Single.just(1L))
    }
}
