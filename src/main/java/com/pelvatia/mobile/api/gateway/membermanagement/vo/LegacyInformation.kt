package com.pelvatia.mobile.api.gateway.membermanagement.vo

/** The legacy membership made with a new member, when one is asked for. */
class LegacyInformation
