package com.pelvatia.mobile.api.gateway.membermanagement.vo

/** An address sent with a user update; no caller sends one yet. */
class UserAddress
