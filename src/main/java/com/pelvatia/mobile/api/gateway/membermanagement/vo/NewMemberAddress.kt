package com.pelvatia.mobile.api.gateway.membermanagement.vo

/** The address a new member signs up with; no caller sends one yet. */
class NewMemberAddress
