/*
 * Keeps the recommendation categories the pro dismissed as a set of names in PreferenceStore,
 * under a key that ends in the entity id, so each business has its own set. saveDismissedCategory
 * adds one name to the current business's set. getDismissedCategories follows the entity id as it
 * changes and maps the stored names back to categories.
 */
package com.norrino.pros.home.recommendations

import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.recommendations.data.RecommendationCategory
import com.norrino.pros.spinfomanager.SpInfoRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Keeps the recommendation categories the pro dismissed on home, per business (entity id).
 */
@Singleton
class HomeRecommendationsCardsEvaluator @Inject constructor(
    private val spInfoRepository: SpInfoRepository,
    private val dataStoreInterface: PreferenceStore,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * A null category is ignored, so nothing is written.
     */
    fun saveDismissedCategory(category: RecommendationCategory?) {
        category ?: return
        val key = dismissedKey(spInfoRepository.getEntityId())
        // Read, add, write: a missing set starts empty, and since the value is a set, dismissing a
        // category twice leaves it unchanged.
        dataStoreInterface.put(key, dataStoreInterface.get2(key).orEmpty() + category.name)
    }

    /**
     * flatMapLatest drops the old business's observation when the entity id changes. Names that
     * match no current category are skipped by mapNotNull, and a null from the store passes
     * through as null.
     */
    fun getDismissedCategories(): Flow<List<RecommendationCategory>?> =
        spInfoRepository.getEntityIdFlow()
            .flatMapLatest { entityId -> dataStoreInterface.observe(dismissedKey(entityId)) }
            .map { names -> names?.mapNotNull { name -> RecommendationCategory.entries.firstOrNull { it.name == name } } }
            .flowOn(dispatcherProvider.IO)

    /**
     * Example: entity id 42 gives "home_recommendations_dismissed_categories_42"; a null id is
     * rendered as the text "null", so it gets a key of its own.
     */
    private fun dismissedKey(entityId: Long?) = stringSetPreferencesKey("$DISMISSED_CATEGORIES${'_'}$entityId")

    companion object {
        const val DISMISSED_CATEGORIES = "home_recommendations_dismissed_categories"
    }
}
