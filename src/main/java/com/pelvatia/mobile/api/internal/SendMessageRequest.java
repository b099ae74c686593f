/*
 * Immutable body of CommonMessagesService.sendGenericMessage naming the thread, the sender and a
 * tempId.
 */
package com.pelvatia.mobile.api.internal;

class SendMessageRequest {
    public final String threadType;
    public final int threadId;
    public final String senderType;
    public final int senderId;
    /**
     * If tempId is null, Gson leaves it out of the body, because the default builder does not
     * serialize nulls.
     */
    public final String tempId;

    SendMessageRequest(String threadType, int threadId, String senderType, int senderId, String tempId) {
        this.threadType = threadType;
        this.threadId = threadId;
        this.senderType = senderType;
        this.senderId = senderId;
        this.tempId = tempId;
    }
}
