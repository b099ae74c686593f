package com.pelvatia.mobile.api.gateway.offer.vo

/** An area an offer is sold in. */
class Area
