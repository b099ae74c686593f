package com.pelvatia.sp.ui.leads

/** Sending the "advertise with us" request started. */
object LeadAdvertiseWithUsRequest

/** The "advertise with us" request was accepted. */
object LeadAdvertiseWithUsSuccess

/** The "advertise with us" request failed. */
object LeadAdvertiseWithUsFailed
