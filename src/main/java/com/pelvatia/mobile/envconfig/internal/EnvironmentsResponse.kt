/*
 * Wraps the environments list returned by EnvironmentConfigService's GET.
 */
package com.pelvatia.mobile.envconfig.internal

import com.pelvatia.mobile.envconfig.vo.Environment

data class EnvironmentsResponse(val environments: List<Environment>)
