/*
 * Holds three composable lambdas: an indexed lazy-list item that draws
 * SelfServiceLoadingKt.ShimmerItem, and two Boxes with no children built only from modifiers. Each
 * is created once when the object is initialized and returned unchanged by its getter. The item
 * lambda takes four parameters: the scope, an index, the composer and the changed bits. Its guard
 * masks with 129, where the two-parameter lambdas mask with 3.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.h
import androidx.compose.foundation.n0
import androidx.compose.foundation.shape.o
import androidx.compose.runtime.d0
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.o0
import androidx.compose.ui.c0
import androidx.compose.ui.graphics.c2
import androidx.compose.ui.unit.i

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object `ComposableSingletons$SelfServiceLoadingKt` {
    /**
     * Neither the index nor the h scope is read, so every item this lambda renders is the same
     * ShimmerItem regardless of position.
     */
    private var shimmerItemsLambda: Function4<h, Int, d0, Int, Unit> =
        ComposableLambdaKt.c(
            -866867097,
            false,
            { lazyItemScope: h, index: Int, composer: d0, changed: Int ->
                if (composer.i(changed and 129 != 128, changed and 1)) {
                    // Worked values for the 129 check: changed = 128 gives 128 != 128, which is
                    // false, so only composer.v() runs. changed = 129 gives 129 != 128 and changed
                    // = 0 gives 0 != 128, both true.
                    if (o0.H()) {
                        o0.R(
                            -866867097,
                            changed,
                            -1,
                            "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceLoadingKt.lambda$-866867097.<anonymous> (SelfServiceLoading.kt:51)"
                        )
                    }
                    SelfServiceLoadingKt.ShimmerItem(composer, 0)
                    if (o0.H()) {
                        o0.Q()
                    }
                } else {
                    composer.v()
                }
            }
        ) as Function4<h, Int, d0, Int, Unit>

    private var shimmerBorderBoxLambda: Function2<d0, Int, Unit> = ComposableLambdaKt.c(
        -1606140049,
        false,
        { composer: d0, changed: Int ->
            if (composer.i(changed and 3 != 2, changed and 1)) {
                if (o0.H()) {
                    o0.R(
                        -1606140049,
                        changed,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceLoadingKt.lambda$-1606140049.<anonymous> (SelfServiceLoading.kt:66)"
                    )
                }
                // The Box has no children, and its whole look comes from the modifier chain. The
                // chain starts at c0.G with i.k(80f), then n0.i adds i.k(1f), c2.b.s() and
                // o.h(i.k(4f)). The changed value here is 0, while the other Box in this object
                // passes 6.
                BoxKt.Box(
                    n0.i(
                        SizeKt.i(
                            c0.G,
                            i.k(80f)
                        ),
                        i.k(1f),
                        c2.b.s(),
                        o.h(i.k(4f))
                    ),
                    composer,
                    0
                )
                if (o0.H()) {
                    o0.Q()
                }
            } else {
                composer.v()
            }
        }
    ) as Function2<d0, Int, Unit>

    private var halfHeightBoxLambda: Function2<d0, Int, Unit> = ComposableLambdaKt.c(
        -732925263,
        false,
        { composer: d0, i: Int ->
            if (composer.i(i and 3 != 2, i and 1)) {
                if (o0.H()) {
                    o0.R(
                        -732925263,
                        i,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceLoadingKt.lambda$-732925263.<anonymous> (SelfServiceLoading.kt:28)"
                    )
                }
                // The modifier wraps SizeKt.h(c0.G, 0.0f, 1, null) in SizeKt.e with 0.5f, and no
                // children are passed.
                BoxKt.Box(
                    SizeKt.e(
                        SizeKt.h(
                            c0.G,
                            0.0f,
                            1,
                            null
                        ),
                        0.5f
                    ),
                    composer,
                    6
                )
                if (o0.H()) {
                    o0.Q()
                }
            } else {
                composer.v()
            }
        }
    ) as Function2<d0, Int, Unit>

    /**
     * The getters return the stored fields, so each call hands back the same lambda.
     */
    fun getShimmerBorderBox(): Function2<d0, Int, Unit> = shimmerBorderBoxLambda

    fun getHalfHeightBox(): Function2<d0, Int, Unit> = halfHeightBoxLambda

    fun getShimmerItems(): Function4<h, Int, d0, Int, Unit> = shimmerItemsLambda
}
