/*
 * Open generic factory that turns a Retrofit service interface into an instance backed by
 * MoshiRetrofitFactory. It also supplies the entity query parameters appended to requests.
 */
package com.norrino.pros.webservice

import android.content.Context
import com.norrino.library.webservice.WebserviceFactory
import com.norrino.pros.spinfomanager.SpInfoManager

open class ProWebserviceFactory<V> : WebserviceFactory<V>() {

    @JvmOverloads
    open fun createRetrofit2WebserviceWithAuth(context: Context, type: Class<V>, apiVersion: Int = 1): V {
        val retrofit = MoshiRetrofitFactory().create(context, apiVersion)
        return retrofit.create(type)
    }

    companion object {

        /**
         * Returns the current provider's entityId and entityHash when SpInfoManager reports a
         * login. Otherwise it returns an empty list, so requests carry no entity parameters.
         */
        fun getQueryParams(): List<Pair<String, String>> {
            if (SpInfoManager.getInstance().isLoggedIn()) {
                return listOf(Pair(
                    "entityId",
                    SpInfoManager.getInstance().requireSpInfo().entityId.toString()
                ),
                    Pair(
                        "entityHash",
                        SpInfoManager.getInstance().requireSpInfo().entityHash
                    )
                )
            }
            return emptyList()
        }
    }
}
