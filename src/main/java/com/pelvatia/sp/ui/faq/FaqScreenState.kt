package com.pelvatia.sp.ui.faq

/** The FAQ screen shows fixed text, so its state holds nothing. */
class FaqScreenState
