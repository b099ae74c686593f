/*
 * Keeps three composable lambdas in a singleton object: a back icon described as "Back", a
 * body-text placeholder showing self_service_search_placeholder, and a clear icon described as
 * "Clear". Each is created once on object initialization and returned unchanged by its getter. All
 * three share one shape. They check the incoming Int through composer.i. When that passes, the
 * content sits between o0.R and o0.Q calls, each guarded by o0.H(). Otherwise there is a lone
 * composer.v() call.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import androidx.compose.material.icons.automirrored.filled.k1
import androidx.compose.material.icons.filled.hc
import androidx.compose.material3.IconKt
import androidx.compose.runtime.d0
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.o0
import androidx.compose.ui.res.StringResources_androidKt

import com.belnomex.ui.compose.typography.BodyKt
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

@Instrumented
object `ComposableSingletons$SearchScreenKt` {
    /**
     * The key 1876163199 is passed again as the first argument to o0.R inside the body, and each
     * lambda in this object repeats its own key the same way.
     */
    private var backIconLambda: Function2<d0, Int, Unit> = ComposableLambdaKt.c(
        1876163199,
        false,
        { composer: d0, i: Int ->
            if (composer.i(i and 3 != 2, i and 1)) {
                if (o0.H()) {
                    o0.R(
                        1876163199,
                        i,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SearchScreenKt.lambda$1876163199.<anonymous> (SearchScreen.kt:88)"
                    )
                }
                // Default mask 12 (binary 1100) marks the third and fourth parameters as
                // defaulted, so neither the null nor the 0L is used. Only the image and the "Back"
                // description are given.
                IconKt.Icon_ww6aTOc(
                    k1.a(androidx.compose.material.icons.a_2.a_3.a_4.a),
                    "Back",
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
                if (o0.H()) {
                    o0.Q()
                }
            } else {
                composer.v()
            }
        }
    ) as Function2<d0, Int, Unit>

    private var searchPlaceholderLambda: Function2<d0, Int, Unit> = ComposableLambdaKt.c(
        1601776702,
        false,
        { composer: d0, i: Int ->
            if (composer.i(i and 3 != 2, i and 1)) {
                if (o0.H()) {
                    o0.R(
                        1601776702,
                        i,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SearchScreenKt.lambda$1601776702.<anonymous> (SearchScreen.kt:85)"
                    )
                }
                // Default mask 1022 equals 2^10 - 2 and sets bits 1 to 9. Every one of the ten
                // parameters except the first, the placeholder string, is defaulted, so the nulls,
                // zeros and false that follow are all replaced by defaults.
                BodyKt.BodyBase_KwSo2uI(
                    StringResources_androidKt.stringResource(
                        R.string.self_service_search_placeholder,
                        composer,
                        0
                    ),
                    null,
                    null,
                    0,
                    0,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    1022
                )
                if (o0.H()) {
                    o0.Q()
                }
            } else {
                composer.v()
            }
        }
    ) as Function2<d0, Int, Unit>

    private var clearIconLambda: Function2<d0, Int, Unit> = ComposableLambdaKt.c(
        232214430,
        false,
        { composer: d0, i: Int ->
            if (composer.i(i and 3 != 2, i and 1)) {
                if (o0.H()) {
                    o0.R(
                        232214430,
                        i,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SearchScreenKt.lambda$232214430.<anonymous> (SearchScreen.kt:93)"
                    )
                }
                // Same mask 12 as the back icon, so only the image and the "Clear" description are
                // given.
                IconKt.Icon_ww6aTOc(
                    hc.a(androidx.compose.material.icons.a_2.a.a()),
                    "Clear",
                    null,
                    0L,
                    composer,
                    48,
                    12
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
     * Each getter returns its stored field, and no call builds a new lambda.
     */
    fun getSearchPlaceholder(): Function2<d0, Int, Unit> = searchPlaceholderLambda

    fun getBackIcon(): Function2<d0, Int, Unit> = backIconLambda

    fun getClearIcon(): Function2<d0, Int, Unit> = clearIconLambda
}
