/*
 * Fetches the current user's entity from the web service using the entity id held by
 * SpInfoManager, and shares one process-wide instance. init builds that instance once with
 * double-checked locking, and getInstance throws until init has run.
 */
package com.norrino.pros.user.manager

import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.user.model.UserEntityDto
import com.norrino.pros.user.webservice.UserWebservice
import io.reactivex.Single

class UserManager(
    private val webService: UserWebservice,
    private val spInfoManager: SpInfoManager,
) {
    /**
     * requireSpInfo runs when this method is called, not when the Single is subscribed.
     */
    fun getUserInfo(): Single<UserEntityDto> = webService.getUser(spInfoManager.requireSpInfo().entityId)

    companion object {
        @Volatile
        private var instance: UserManager? = null

        fun init(
            webService: UserWebservice,
            spInfoManager: SpInfoManager,
        ): UserManager {
            // Once an instance exists, the arguments passed here are ignored.
            return instance ?: synchronized(this) {
                instance ?: UserManager(webService, spInfoManager).also { instance = it }
            }
        }

        fun getInstance(): UserManager {
            return instance ?: throw IllegalStateException("You must call init() before calling getInstance()")
        }

        // Clears the instance, so the next init builds a new one with new dependencies.
        fun cleanUpForTesting() {
            synchronized(this) {
                instance = null
            }
        }
    }
}
