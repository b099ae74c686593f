/*
 * Lists the ids of every showcase media item that one request deletes.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class DeleteShowcaseMediaRequest(val mediaIds: List<Long>)
