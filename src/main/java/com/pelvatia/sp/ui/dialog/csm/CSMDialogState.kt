/*
 * Redux slice read by the dialog view; a null owner leaves the title and email empty.
 */
package com.pelvatia.sp.ui.dialog.csm

import com.pelvatia.mobile.api.gateway.officehome.vo.AccountOwner

data class CSMDialogState(val accountOwner: AccountOwner? = null)
