package com.pelvatia.mobile.api.gateway.messagecenter.vo

/** The deal redemption of a deal-redeemed activity; callers read nothing of it yet. */
class Redemption
