/*
 * Contract for fetching the full list of application property records, delivered as a single Rx
 * result.
 */
package com.norrino.pros.appproperty.manager

import com.norrino.library.appproperty.model.ApplicationPropertyDto
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result

interface AppPropManager {
    fun getAppProperties(): Single<Result<List<ApplicationPropertyDto>>>
}
