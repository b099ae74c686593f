/*
 * Navigation action targeting CreateAccountScreenV1, the v1 create-account form.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.registration.ui.createaccount.v1.CreateAccountScreenV1

object ToCreateAccountScreenV1 : NavigateTo(CreateAccountScreenV1)
