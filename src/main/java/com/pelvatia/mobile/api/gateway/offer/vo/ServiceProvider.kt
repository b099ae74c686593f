package com.pelvatia.mobile.api.gateway.offer.vo

/** The service provider of a redeemed offer. */
class ServiceProvider
