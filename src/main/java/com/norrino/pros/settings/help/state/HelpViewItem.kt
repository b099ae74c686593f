/*
 * Models help-list rows as Compose-stable items, each keyed by a UUID and carrying resource ids
 * and click callbacks supplied by whoever builds the list.
 */
package com.norrino.pros.settings.help.state

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.settings.help.subscreens.HelpInterviewSubActivityType
import java.util.UUID

@Immutable
@Instrumented
sealed class HelpViewItem(val key: UUID) {
    @Immutable
    @Instrumented
    data class HelpCenterViewItem(
        val id: UUID,
        val helpCenterClick: () -> Unit,
        val liveChatClick: () -> Unit,
        val callClick: () -> Unit
    ) : HelpViewItem(id)

    @Immutable
    @Instrumented
    data class TitleViewItem(
        val id: UUID,
        @StringRes val stringId: Int
    ) : HelpViewItem(id)

    @Immutable
    @Instrumented
    data class AdapterViewItem(
        val id: UUID,
        @StringRes val stringId: Int,
        @DrawableRes val iconId: Int,
        val identifier: HelpInterviewSubActivityType,
        val click: (AdapterViewItem) -> Unit
    ) : HelpViewItem(id)

    @Immutable
    @Instrumented
    data class DividerViewItem(
        val id: UUID
    ) : HelpViewItem(id)
}
