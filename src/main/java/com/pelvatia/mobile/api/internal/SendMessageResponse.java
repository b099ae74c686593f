/*
 * Gson target holding the id of a sent generic message, which MapUtil.toGenericMessageId reads.
 */
package com.pelvatia.mobile.api.internal;

class SendMessageResponse {
    public int genericMessageId;
}
