package com.pelvatia.sp.ui.inbox

import com.pelvatia.sp.di.ApplicationScope
import javax.inject.Inject

/** The inbox view's taps; its tabs and fragments handle their own, so it has none yet. */
@ApplicationScope
class InboxViewEventHandler @Inject constructor()
