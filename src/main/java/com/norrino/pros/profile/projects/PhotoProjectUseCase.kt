/*
 * Reads and writes a boolean flag kept separately for each entity, keyed by the current entity id
 * from the repository. Both methods take the id's first emitted value. A null id makes reads
 * return false and writes do nothing.
 */
package com.norrino.pros.profile.projects

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.spinfomanager.SpInfoRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

@Singleton
@Instrumented
class PhotoProjectUseCase @Inject constructor(
    private val spInfoRepository: SpInfoRepository,
    private val dataStoreInterface: PreferenceStore
)  {

    suspend fun isHasPhoto() : Boolean {
        val entityId = spInfoRepository.getEntityIdFlow2().first()
        if (entityId !=null)
            // Only the first value from the store is read. A stored value of null reads as false.
            return dataStoreInterface.observe(
                booleanPreferencesKey(PHOTO_PROJECT_HAS_PHOTO_KEY+"_$entityId")
            ).first() ?: false

     return  false
    }

    suspend fun updateIsProjectsHasPhotos(value: Boolean){
        val entityId = spInfoRepository.getEntityIdFlow2().first()

        if (entityId !=null)
            dataStoreInterface.put(
                booleanPreferencesKey(PHOTO_PROJECT_HAS_PHOTO_KEY+"_$entityId"),
                value
            )

    }
    companion object {
        /**
         * This is a prefix. Entity id 42 gives "PHOTO_PROJECT_HAS_PHOTO_KEY_42".
         */
        const val PHOTO_PROJECT_HAS_PHOTO_KEY = "PHOTO_PROJECT_HAS_PHOTO_KEY"
    }
}
