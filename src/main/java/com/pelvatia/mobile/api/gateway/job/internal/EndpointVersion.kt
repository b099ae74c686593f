package com.pelvatia.mobile.api.gateway.job.internal

/**
 * An enum to make working with the current version of the endpoint easier
 *
 */
enum class EndpointVersion(private val value: String) {
  @Suppress("unused")
  V1("v1");

  /**
   * Gives the lowercase wire form, e.g. "v1" for V1, not the enum name.
   */
  override fun toString(): String = value
}
