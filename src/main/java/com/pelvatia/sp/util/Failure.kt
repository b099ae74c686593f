package com.pelvatia.sp.util

/**
 * A failed repository call. Mapping a failure keeps it as it is: only its type parameter changes.
 */
class Failure<T>(val repoError: RepoError<T>) : RepoTry<T>() {

    override suspend fun <R> map(transform: suspend (T) -> R): RepoTry<R> = retyped()

    override suspend fun <R> flatMap(func: suspend (T) -> RepoTry<R>): RepoTry<R> = retyped()

    override suspend fun <R, M> zipWith(func: suspend () -> RepoTry<R>, zip: (T, R) -> M): RepoTry<M> =
        retyped()

    @Suppress("UNCHECKED_CAST")
    private fun <R> retyped(): Failure<R> = this as Failure<R>
}
