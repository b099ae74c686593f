package com.pelvatia.mobile.envconfig

import com.pelvatia.mobile.envconfig.vo.Environment
import io.reactivex.Single

/**
 * The environments the app can be pointed at.
 */
interface EnvironmentConfigApi {

    fun getEnvironments(): Single<List<Environment>>
}
