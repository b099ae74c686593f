package com.pelvatia.mobile.envconfig.vo

/**
 * An environment by its name and the base URL of its API.
 */
data class Environment(val name: String, val baseUrl: String)
