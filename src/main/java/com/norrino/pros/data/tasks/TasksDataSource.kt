package com.norrino.pros.data.tasks

import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.utilities.di.ResourceProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * The task (category) names by oid, read once from the bundled tasks file when first asked for and
 * then shared. An unreadable file is logged and gives no tasks.
 */
@Singleton
class TasksDataSource @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val json: Json,
    private val dispatcherProvider: DispatcherProvider,
    coroutineScope: CoroutineScope,
) {
    private val tasks: Flow<Map<Long, Task>> = flow {
        val text = resourceProvider.openAsset(TASKS_ASSET).bufferedReader().use { it.readText() }
        emit(json.decodeFromString(TasksJson.serializer(), text).tasks.values.associate { it.oId to Task(it.oId, it.name) })
    }.catch {
        Timber.e(it)
        emit(emptyMap())
    }.flowOn(dispatcherProvider.io)
        .shareIn(coroutineScope, SharingStarted.Lazily, replay = 1)

    /**
     * Emits the task with this oid, or null when no task has it.
     */
    fun getTask(oid: Long): Flow<Task?> = tasks.map { it[oid] }

    companion object {
        const val TASKS_ASSET = "tasks.json"
    }
}
