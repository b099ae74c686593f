/*
 * Wraps the attachments to announce in one media list.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.internal

import com.pelvatia.mobile.api.gateway.messagecenter.vo.CreateMedia

data class CreateMediaRequest(
    val media: List<CreateMedia>
)
