/*
 * Navigation request for CSMDialog that carries a possibly null account owner.
 */
package com.pelvatia.sp.ui.dialog.csm

import com.pelvatia.mobile.api.gateway.officehome.vo.AccountOwner
import com.pelvatia.mobile.core.navigation.NavigateTo

data class ShowCSMDialog(val accountOwner: AccountOwner?) : NavigateTo(CSMDialog)
