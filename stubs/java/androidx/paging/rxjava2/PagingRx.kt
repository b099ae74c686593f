// Stand-in for androidx.paging:paging-rxjava2 (the registry serves it in no version): the one
// member the app uses, Pager.flowable, which exposes the pager's PagingData stream as a Flowable.
@file:JvmName("PagingRx")

package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import io.reactivex.Flowable
import kotlinx.coroutines.rx2.asFlowable

val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = flow.asFlowable()
