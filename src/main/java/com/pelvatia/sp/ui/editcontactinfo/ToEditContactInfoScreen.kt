/*
 * Navigation action to the edit contact info screen, carrying name, both phone numbers and email
 * as non-null strings.
 */
package com.pelvatia.sp.ui.editcontactinfo

import com.pelvatia.mobile.core.navigation.NavigateTo

data class ToEditContactInfoScreen(
        val firstName: String,
        val lastName: String,
        val primaryPhone: String,
        val cellPhone: String,
        val email: String) : NavigateTo(EditContactInfoScreen)
