/*
 * Holds one accordion row's title, body text and color resources; each instance gets a new random
 * key unless one is passed in.
 */
package com.belnomex.ui.components.accordion

import androidx.annotation.ColorRes
import com.belnomex.ui.R
import java.util.UUID

data class AccordionContent(
    val key: UUID = UUID.randomUUID(),
    val title: String,
    val content: String,
    @ColorRes val textColor: Int = R.color.gray_500,
    @ColorRes val contentTextColor: Int? = null,
    @ColorRes val dividerColor: Int? = null,
)
