package com.pelvatia.mobile.api.gateway.offer.vo

/** The deal categories of a postal code; callers read nothing of it yet. */
class CategoriesResponse
