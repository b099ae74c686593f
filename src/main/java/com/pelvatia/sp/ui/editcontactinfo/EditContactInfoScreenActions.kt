/*
 * Builds an authenticated async action that dispatches ToEditContactInfoScreen with the given
 * values, which the reducer uses to refill the four form inputs.
 */
package com.pelvatia.sp.ui.editcontactinfo

import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.middleware.authedAsyncAction

fun toEditContactInfoScreen(firstName: String,
                      lastName: String,
                      primaryPhone: String,
                      cellPhone: String,
                      email: String) = authedAsyncAction {
    dispatch(ToEditContactInfoScreen(
            firstName = firstName,
            lastName = lastName,
            primaryPhone = primaryPhone,
            cellPhone = cellPhone,
            email = email ))
}
