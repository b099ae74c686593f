package com.pelvatia.sp.feature.bmt.advertise.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.bmt.advertise.ui.dialog.BmtAdvertiseSuccessDialog

data class BmtAdvertiseScreenTabChanged(val tabIndex: Int)

object PublishBmtEventRequest

object PublishBmtEventError

/** dialogDismissAction runs when the success dialog is closed. */
data class ToBmtAdvertiseSuccessDialog(val dialogDismissAction: Any?) : NavigateTo(BmtAdvertiseSuccessDialog)

/** The cached ids sent with the interest event; either may be missing. */
data class CacheableIdsResult(val maybeCid: String?, val maybeEpid: String?)
