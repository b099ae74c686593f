package com.pelvatia.sp.ui.faq

/** The FAQ state holds nothing, so every action leaves it as it is. */
fun reduceFaqScreenState(state: FaqScreenState, action: Any): FaqScreenState = state
