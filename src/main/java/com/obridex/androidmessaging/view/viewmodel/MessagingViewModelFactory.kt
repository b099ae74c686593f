/*
 * Builds MessagingViewModel instances for ViewModelProvider. Dagger supplies the shared
 * collaborators through the assisted-injection constructor, while the four per-conversation values
 * arrive through Factory.create. Callers without Dagger use the secondary constructor, which
 * builds each helper from a Context. Every create call passes the stored values, a new
 * DefaultSchedulerProvider and a lazy MessagingManager lookup into a new MessagingViewModel.
 */
package com.obridex.androidmessaging.view.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obridex.androidmessaging.data.util.ImageDownloader
import com.obridex.androidmessaging.domain.pros.GetProsUseCase
import com.obridex.androidmessaging.manager.MessagingManager
import com.obridex.androidmessaging.util.ClipBoard
import com.obridex.androidmessaging.util.MediaIntentFactory
import com.obridex.androidmessaging.util.NetworkConnectivityChecker
import com.obridex.androidmessaging.view.mappers.MediaToUri
import com.obridex.androidmessaging.view.utils.MessagingEventLogger
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.DispatcherProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Provider

class MessagingViewModelFactory @AssistedInject constructor(
    private val networkConnectivityChecker: NetworkConnectivityChecker,
    private val mediaToUriMapper: MediaToUri,
    private val mediaIntentFactory: MediaIntentFactory,
    private val clipBoard: ClipBoard,
    private val messagingManager: Provider<MessagingManager>,
    private val logger: MessagingEventLogger,
    private val getProsUseCase: GetProsUseCase?,
    private val dispatcherProvider: DispatcherProvider,
    @Assisted("entityId") private val entityId: String?,
    @Assisted("otherUserId") private val otherUserId: String?,
    @Assisted("isAlSp") private val isAlSp: Boolean,
    @Assisted("conversationSid") private val conversationSid: String?
) : ViewModelProvider.Factory {

    /**
     * Only the application context reaches the helpers, so none of them keeps an Activity alive. A
     * null messagingManager is wrapped as is and fails only when the view model first reads its
     * lazy manager.
     */
    constructor(
        context: Context,
        messagingManager: MessagingManager?,
        entityId: String?,
        otherUserId: String?,
        isAlSp: Boolean,
        conversationSid: String?,
        logger: MessagingEventLogger,
        getProsUseCase: GetProsUseCase? = null
    ) : this(
        NetworkConnectivityChecker(context.applicationContext),
        MediaToUri(
            ImageDownloader(
                context.applicationContext,
                DefaultDispatcherProvider
            )
        ),
        MediaIntentFactory,
        ClipBoard(context.applicationContext),
        Provider<MessagingManager> { messagingManager },
        logger,
        getProsUseCase,
        DefaultDispatcherProvider,
        entityId, otherUserId, isAlSp, conversationSid
    )

    /**
     * Dagger generates this interface; callers inject it and pass the four conversation values to
     * get a factory.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("entityId") entityId: String?,
            @Assisted("otherUserId") otherUserId: String?,
            @Assisted("isAlSp") isAlSp: Boolean,
            @Assisted("conversationSid") conversationSid: String?
        ): MessagingViewModelFactory
    }

    /**
     * modelClass is ignored, so the unchecked cast only holds when MessagingViewModel is
     * requested. Each call builds a new view model and a new lazy, which defers
     * messagingManager.get() until first use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MessagingViewModel(
            DefaultSchedulerProvider(),
            lazy { messagingManager.get()!! },
            entityId,
            otherUserId,
            isAlSp,
            conversationSid,
            logger,
            networkConnectivityChecker,
            mediaToUriMapper,
            mediaIntentFactory,
            clipBoard,
            getProsUseCase,
            dispatcherProvider
        ) as T

    private companion object {
        @Deprecated("Do not use")
        const val ENTITY_ID = "entityId"
        @Deprecated("Do not use")
        const val OTHER_USER_ID = "otherUserId"
        @Deprecated("Do not use")
        const val IS_AL_SP = "isAlSp"
        @Deprecated("Do not use")
        const val CONVERSATION_SID = "conversationSid"
    }
}
