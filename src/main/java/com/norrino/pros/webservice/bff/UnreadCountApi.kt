package com.norrino.pros.webservice.bff

/**
 * The consumer-app BFF's Retrofit service (NetworkModule.provideBffService builds it on the BFF host
 * for UnreadMessagesRepository). No caller in the tree calls an endpoint of it yet.
 */
interface UnreadCountApi
