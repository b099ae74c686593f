/*
 * Holds two composable lambdas in a singleton object. One is an icon tinted with the white color
 * resource. The other is a warning InsightView showing the self_service_item_banner string inside
 * a Box node. Each lambda is built once when the object is initialized, kept in a private field,
 * and handed out unchanged by its getter. Neither lambda captures outside values, so its output
 * depends only on resources, constants, and the composer and Int passed at call time.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.x5
import androidx.compose.material.icons.filled.rb
import androidx.compose.material3.IconKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.b1
import androidx.compose.runtime.d0
import androidx.compose.runtime.i8
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.o0
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.c0
import androidx.compose.ui.e
import androidx.compose.ui.layout.u0
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.f
import androidx.compose.ui.unit.i

import com.belnomex.ui.R
import com.belnomex.ui.compose.insight.InsightViewKt
import com.belnomex.ui.compose.insight.InsightViewType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object `ComposableSingletons$ListItemsKt` {
    private var whiteIconLambda: Function2<d0, Int, Unit> = ComposableLambdaKt.c(
        1609807137,
        false,
        { composer: d0, i: Int ->
            if (composer.i(i and 3 != 2, i and 1)) {
                // This branch is taken when composer.i, given (i and 3) != 2 and i and 1, returns
                // true. Otherwise the else branch calls only composer.v() and no Icon is emitted.
                // Worked values: i = 2 gives 2 != 2, which is false, while i = 0, 1 or 3 give
                // true.
                if (o0.H()) {
                    o0.R(
                        1609807137,
                        i,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$ListItemsKt.lambda$1609807137.<anonymous> (ListItems.kt:143)"
                    )
                }
                // Default mask 4 (binary 100) marks only the third parameter as defaulted, so the
                // null there gives way to its default. The white color in fourth place is used as
                // given. The search-screen icons pass 12 (binary 1100), which also defaults the
                // fourth parameter.
                IconKt.Icon_ww6aTOc(
                    rb.a(androidx.compose.material.icons.a_2.a.a()),
                    "",
                    null,
                    ColorResources_androidKt.colorResource(R.color.white, composer, 0),
                    composer,
                    48,
                    4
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
     * Takes an AnimatedVisibilityScope, the composer and the changed bits but has no composer.i
     * guard, so its body runs on every call. The scope argument is never read.
     */
    private var itemBannerLambda: Function3<AnimatedVisibilityScope, d0, Int, Unit> =
        ComposableLambdaKt.c(
            -1597725501,
            false,
            { animatedVisibilityScope: AnimatedVisibilityScope, composer: d0, changed: Int ->
                if (o0.H()) {
                    o0.R(
                        -1597725501,
                        changed,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$ListItemsKt.lambda$-1597725501.<anonymous> (ListItems.kt:107)"
                    )
                }
                val modifier: c0 = x5.v(c0.G, 0.0f, i.k(16f), 0.0f, 0.0f, 13, null)
                val measurePolicy: u0 = BoxKt.i(e.a.C(), false)
                // The hash is folded to an Int here and written to the node later by i8.i, the
                // only updater call that takes an Int.
                val compositeKeyHash: Int =
                    ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap: b1 = composer.l()
                val materializedModifier: c0 = ComposedModifierKt.n(composer, modifier)
                val companion = ComposeUiNode.K
                val factory: Function0<ComposeUiNode> = companion.b()
                // Box node: create or reuse it, then apply policy, locals, key hash and modifier
                if (composer.T() == null) {
                    ComposablesKt.d()
                }
                composer.r()
                if (composer.Q()) {
                    composer.r0(factory)
                } else {
                    composer.m()
                }
                val updater: d0 = i8.d(composer)
                i8.o(updater, measurePolicy, companion.f())
                i8.o(updater, localMap, companion.h())
                i8.i(updater, compositeKeyHash, companion.c())
                i8.l(updater, companion.a())
                i8.o(updater, materializedModifier, companion.g())
                val boxScope: BoxScopeInstance = BoxScopeInstance.a
                // Default mask 122 (binary 1111010) marks the second, fourth, fifth, sixth and
                // seventh parameters as defaulted, leaving only the Warning type and the banner
                // text as given. The false in second place is therefore replaced by that
                // parameter's default. The self-service warning banner passes 120 instead and
                // keeps its true.
                InsightViewKt.InsightView_hYmLsZ8(
                    InsightViewType.Warning,
                    false,
                    f(
                        StringResources_androidKt.stringResource(
                            com.norrino.pros.R.string.self_service_item_banner,
                            composer,
                            0
                        )
                    ),
                    0L,
                    null,
                    false,
                    null,
                    composer,
                    6,
                    122
                )
                composer.p()
                if (o0.H()) {
                    o0.Q()
                }
            }
        ) as Function3<AnimatedVisibilityScope, d0, Int, Unit>

    /**
     * Both getters return the stored field, so repeated calls yield the same lambda instance.
     */
    fun getItemBanner(): Function3<AnimatedVisibilityScope, d0, Int, Unit> = itemBannerLambda

    fun getWhiteIcon(): Function2<d0, Int, Unit> = whiteIconLambda
}
