/*
 * Pairs the response from sending a message with the response from creating media, plus the
 * uploaded media when there is one.
 */
package com.pelvatia.sp.ui.messagedetails

import com.pelvatia.mobile.api.gateway.messagecenter.vo.CreateMediaResponse
import com.pelvatia.mobile.api.gateway.messagecenter.vo.SendMessageResponse
import com.pelvatia.sp.data.media.SPMedia

data class MessageWithAttachment(val rsp: SendMessageResponse, val createMediaResponse: CreateMediaResponse, val uploadedMedia: SPMedia?)
