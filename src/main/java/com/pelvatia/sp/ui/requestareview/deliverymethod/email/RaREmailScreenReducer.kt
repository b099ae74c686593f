/*
 * Reduces actions into RaREmailScreenState for the email delivery screen.
 * ToRaRDeliveryMethodScreen builds a fresh state whose email, phone and name inputs are bound to
 * their view ids. Category actions add, remove or replace categories, and the GetCategoryById
 * actions apply only when scoped to RaRDeliveryMethodScreen. Submit actions move
 * submitLoadingState through LOADING, IDLE or ERROR. Any other action goes to the edit-text and
 * scroll reducers with per-field validators. PopulateRaRFields scoped to RaREmailScreen refills
 * all five inputs.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.email

import android.view.View
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.mobile.core.ifInScope
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.email
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.edittext.reduceUpdateEditText
import com.pelvatia.mobile.core.ui.edittext.required
import com.pelvatia.mobile.core.ui.edittext.tenDigitPhoneNumber
import com.pelvatia.mobile.core.ui.nestedscrollview.NestedScrollViewState
import com.pelvatia.mobile.core.ui.nestedscrollview.UpdateNestedScrollViewScrollPosition
import com.pelvatia.mobile.core.ui.nestedscrollview.UpdateNestedScrollViewShouldUpdateScroll
import com.pelvatia.sp.R
import com.pelvatia.sp.ui.addcategories.v2.SaveRaRCategories
import com.pelvatia.sp.ui.requestareview.deliverymethod.PopulateRaRFields
import com.pelvatia.sp.ui.requestareview.deliverymethod.RaRDeliveryMethodScreen
import com.pelvatia.sp.ui.requestareview.deliverymethod.ToRaRDeliveryMethodScreen

/**
 * Every branch returns a new or unchanged state. Actions not matched by type fall through to the
 * else branch.
 */
fun reduceRaREmailScreenState(state: RaREmailScreenState, action: Any): RaREmailScreenState {
    return when (action) {
        is ToRaRDeliveryMethodScreen -> {
            // Builds a new state instead of copying the old one. Every field not passed here,
            // including description, servicesPerformed, loading states, category error visibility
            // and scroll state, takes its constructor default.
            RaREmailScreenState(
                categories = action.categories,
                emailInput = EditTextState(
                    scope = RaREmailScreen,
                    viewId = R.id.email_input,
                    text = action.email
                ),
                phoneInput = EditTextState(
                    scope = RaREmailScreen,
                    viewId = R.id.phone_input,
                    text = action.phone
                ),
                firstNameInput = EditTextState(
                    scope = RaREmailScreen,
                    viewId = R.id.first_name_input,
                    text = action.firstName
                ),
                lastNameInput = EditTextState(
                    scope = RaREmailScreen,
                    viewId = R.id.last_name_input,
                    text = action.lastName
                )
            )
        }
        is RaRServicesPerformed -> {
            state.copy(
                servicesPerformed = action.servicesPerformed
            )
        }
        is SaveRaRCategories -> {
            // Existing categories come before the new ones, so on an id clash the one already on
            // screen is kept. The category error is hidden, as in reduceToRaREmailScreen.
            state.copy(
                categories = reduceDistinctCategories(state.categories + action.categories),
                categoryErrorVisibility = View.GONE
            )
        }
        is RemoveRaRCategory -> {
            // List minus removes only the first element equal to action.category. If the category
            // is not in the list, the list is unchanged.
            state.copy(categories = state.categories - action.category)
        }
        is ShowCategoryError -> {
            // Once shown, the error stays visible until SaveRaRCategories or PopulateRaRFields for
            // RaREmailScreen sets it back to GONE.
            state.copy(
                categoryErrorVisibility = View.VISIBLE
            )
        }
        is PopulateRaRFields -> {
            // PopulateRaRFields for any other scope leaves this state untouched.
            when (action.scope) {
                RaREmailScreen -> {
                    reduceToRaREmailScreen(state, action)
                }
                else -> state
            }
        }
        is GetCategoryByIdRequest -> {
            when (action.scope) {
                // The category fetch is tracked only for the RaRDeliveryMethodScreen scope. Other
                // scopes leave the loading state as it was.
                RaRDeliveryMethodScreen -> {
                    state.copy(
                        categoryLoadingState = LoadingState.LOADING
                    )
                }
                else -> state
            }
        }
        is GetCategoryByIdSuccess -> {
            when (action.scope) {
                RaRDeliveryMethodScreen -> {
                    // Success replaces the whole list with the one fetched category, dropping any
                    // that were already chosen.
                    state.copy(
                        categories = listOf(action.category),
                        categoryLoadingState = LoadingState.IDLE
                    )
                }
                else -> state
            }
        }
        is GetCategoryByIdFailed -> {
            when (action.scope) {
                RaRDeliveryMethodScreen -> {
                    // Failure clears the categories as well as setting ERROR, so no stale category
                    // stays on screen.
                    state.copy(
                        categories = emptyList(),
                        categoryLoadingState = LoadingState.ERROR
                    )
                }
                else -> state
            }
        }
        is SubmitRaREmailRequest -> {
            // Only submitLoadingState changes across the three submit actions. Inputs and
            // categories are kept, so a failed send leaves the form filled.
            state.copy(submitLoadingState = LoadingState.LOADING)
        }
        is SubmitRaREmailSuccess -> {
            state.copy(submitLoadingState = LoadingState.IDLE)
        }
        is SubmitRaREmailFailed -> {
            state.copy(submitLoadingState = LoadingState.ERROR)
        }
        else -> {
            // Each other action is offered to every input and to the scroll reducer. Email gets
            // the required and email validators, phone gets required and tenDigitPhoneNumber, and
            // first and last name get only required. Description is reduced with no validators.
            state.copy(
                descriptionInput = state.descriptionInput.reduceEditTextState(action),
                nestedScrollViewState = reduceNestedScrollViewState(
                    state.nestedScrollViewState,
                    action
                ),
                emailInput = state.emailInput.reduceEditTextState(
                    action,
                    required(R.string.sign_in_error_invalid_email),
                    email(R.string.sign_in_error_invalid_email)
                ),
                phoneInput = state.phoneInput.reduceEditTextState(
                    action,
                    required(R.string.error_invalid_phone),
                    tenDigitPhoneNumber(R.string.error_invalid_phone)
                ),
                firstNameInput = state.firstNameInput.reduceEditTextState(
                    action,
                    required(R.string.error_invalid_first_name)
                ),
                lastNameInput = state.lastNameInput.reduceEditTextState(
                    action,
                    required(R.string.error_invalid_last_name)
                )
            )
        }
    }
}

/**
 * Scroll position and the should-update flag are changed only through ifInScope. Any other action
 * returns the state unchanged.
 */
fun reduceNestedScrollViewState(state: NestedScrollViewState, action: Any): NestedScrollViewState {
    return when (action) {
        is UpdateNestedScrollViewScrollPosition -> {
            ifInScope(action, state) { state.copy(scrollPosition = action.scrollPosition) }
        }
        is UpdateNestedScrollViewShouldUpdateScroll -> {
            ifInScope(action, state) { state.copy(shouldUpdateScroll = action.shouldUpdateScroll) }
        }
        else -> {
            state
        }
    }
}

// Keeps the first category for each id, preserving order.
fun reduceDistinctCategories(categories: List<ServiceProviderCategory>): List<ServiceProviderCategory> {
    // set.add returns false for an id already seen, so the filter drops that category. For
    // example, ids 3, 5, 3 give the first 3 and then 5.
    val set = HashSet<Long>()
    return categories.filter { set.add(it.id) }
}

/**
 * Refills email, description, phone, first name and last name from the action. Each field uses the
 * same validators as the fallback branch, and true is passed to every reduceUpdateEditText call.
 * It also hides the category error. Categories, servicesPerformed and loading states are kept.
 */
fun reduceToRaREmailScreen(
    state: RaREmailScreenState,
    action: PopulateRaRFields
): RaREmailScreenState {
    return state.copy(
        emailInput = reduceUpdateEditText(state.emailInput, action.email, true, required(R.string.sign_in_error_invalid_email),
            email(R.string.sign_in_error_invalid_email)
        ),
        descriptionInput = reduceUpdateEditText(state.descriptionInput, action.description, true),
        phoneInput = reduceUpdateEditText(state.phoneInput, action.phone, true, required(R.string.error_invalid_phone),
            tenDigitPhoneNumber(R.string.error_invalid_phone)
        ),
        firstNameInput = reduceUpdateEditText(state.firstNameInput, action.firstName, true, required(R.string.error_invalid_first_name)
        ),
        lastNameInput = reduceUpdateEditText(state.lastNameInput, action.lastName, true, required(R.string.error_invalid_last_name)
        ),
        categoryErrorVisibility = View.GONE
    )
}
