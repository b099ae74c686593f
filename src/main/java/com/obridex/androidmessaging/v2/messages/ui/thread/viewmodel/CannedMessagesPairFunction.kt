/*
 * Pairs a loading flag with a message-list repository result, as a reusable two-argument function
 * object in place of a lambda.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.core.data.model.RepositoryResult

private object CannedMessagesPairFunction :
    (Boolean, RepositoryResult<List<MessageEntity>>) -> Pair<
            Boolean,
        RepositoryResult<List<MessageEntity>>
    > {

    /**
     * Neither argument is inspected; isLoading becomes first and result becomes second.
     */
    override fun invoke(
        isLoading: Boolean,
        result: RepositoryResult<List<MessageEntity>>
    ): Pair<Boolean, RepositoryResult<List<MessageEntity>>> = isLoading to result
}
