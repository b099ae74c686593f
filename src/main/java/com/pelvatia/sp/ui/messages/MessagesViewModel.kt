package com.pelvatia.sp.ui.messages

import com.pelvatia.mobile.api.gateway.messagecenter.vo.Interaction
import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerViewModel

/**
 * The Int fields hold View visibility constants, passed as they are to setVisibility.
 */
data class MessagesViewModel (
    val emptyViewVisibility: Int,
    val contentVisibility: Int,
    val errorViewVisibility: Int,
    val progressVisible: Boolean,
    val inlineErrorVisible: Boolean,
    val inlineProgressVisible: Boolean,
    val conversations: List<Interaction>,
    val recyclerViewState: RecyclerViewState,
    val delinquencyBannerViewModel: DelinquencyBannerViewModel
)
