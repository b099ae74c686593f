/*
 * A navigation action naming the business type picker as its target; being an object, every
 * dispatch carries the same instance.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.paymentedit.bankaccount.information.businesstype.SelectBusinessTypeBottomSheetDialog

object ShowSelectBusinessTypeBottomSheetDialog : NavigateTo(SelectBusinessTypeBottomSheetDialog)
