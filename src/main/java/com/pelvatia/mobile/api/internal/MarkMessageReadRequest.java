/*
 * Immutable body of CommonMessagesService.markGenericMessageRead. It names the request and the
 * observer and holds the read flag to set.
 */
package com.pelvatia.mobile.api.internal;

class MarkMessageReadRequest {
    public final int requestId;
    public final String requestType;
    public final int observerId;
    public final String observerType;
    /**
     * A primitive boolean is never null, so the flag is always serialized, false included.
     */
    public final boolean read;

    MarkMessageReadRequest(int requestId, String requestType, int observerId, String observerType, boolean read) {
        this.requestId = requestId;
        this.requestType = requestType;
        this.observerId = observerId;
        this.observerType = observerType;
        this.read = read;
    }
}
