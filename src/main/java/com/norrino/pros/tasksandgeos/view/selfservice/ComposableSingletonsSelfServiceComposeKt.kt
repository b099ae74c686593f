/*
 * Collects thirteen composable lambdas into one singleton object. They are a headline, four
 * painter-resource icons, a warning InsightView inside a Box, a success-check Image inside a Row,
 * a lazy-list item that calls ListItemsKt.LeadFeeItem, a Box with no children, and content for
 * four Mapbox map ornaments. Each lambda is created once when the object is initialized and
 * returned unchanged by its getter. Most bodies check the incoming Int through composer.i and,
 * when that returns false, call only composer.v(). The warning banner and spacer lambdas have no
 * such check. The logo and attribution lambdas fold their receiver scope into a dirty copy of the
 * bits before the check, then shift those bits into the Logo and Attribution calls.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.u6
import androidx.compose.foundation.layout.x5
import androidx.compose.foundation.lazy.h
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.u0
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.f
import androidx.compose.ui.unit.i

import com.belnomex.ui.compose.insight.InsightViewKt
import com.belnomex.ui.compose.insight.InsightViewType
import com.belnomex.ui.compose.typography.HeadingsKt
import com.mapbox.maps.extension.compose.ornaments.attribution.MapAttributionScope
import com.mapbox.maps.extension.compose.ornaments.compass.MapCompassScope
import com.mapbox.maps.extension.compose.ornaments.logo.MapLogoScope
import com.mapbox.maps.extension.compose.ornaments.scalebar.MapScaleBarScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R

/**
 * Carries the New Relic Instrumented annotation. All thirteen lambda fields are private and are
 * read only by the getters at the end of the object.
 */
@Instrumented
object `ComposableSingletons$SelfServiceComposeKt` {
    /**
     * Headline showing the service_locations string. Its guard is the same (i and 3) != 2 check
     * used by every two-parameter lambda in this object.
     */
    private var serviceLocationsHeadlineLambda: Function2<d0, Int, Unit> = ComposableLambdaKt.c(
        1647460642,
        false,
        { composer: d0, i: Int ->
            if (composer.i(i and 3 != 2, i and 1)) {
                if (o0.H()) {
                    o0.R(
                        1647460642,
                        i,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceComposeKt.lambda$1647460642.<anonymous> (SelfServiceCompose.kt:842)"
                    )
                }
                // Default mask 1022 sets bits 1 to 9, so every parameter after the string is
                // defaulted and the nulls, zeros and false given here are not used.
                HeadingsKt.HeadlineBase_KwSo2uI(
                    StringResources_androidKt.stringResource(R.string.service_locations, composer, 0),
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

    /**
     * Back-button icon drawn from the ic_chevron_left drawable with the description "back button".
     */
    private var backButtonIconLambda: Function2<d0, Int, Unit> = ComposableLambdaKt.c(
        295156866,
        false,
        { composer: d0, i: Int ->
            if (composer.i(i and 3 != 2, i and 1)) {
                if (o0.H()) {
                    o0.R(
                        295156866,
                        i,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceComposeKt.lambda$295156866.<anonymous> (SelfServiceCompose.kt:848)"
                    )
                }
                // The painter comes from painterResource rather than an image vector, and the
                // changed value ORs Painter.g_3 with 48. Default mask 12 leaves the third and
                // fourth parameters, the null and the 0L, to their defaults.
                IconKt.Icon_ww6aTOc(
                    androidx.compose.ui.res.PainterResources_androidKt.painterResource(
                        R.drawable.ic_chevron_left,
                        composer,
                        0
                    ),
                    "back button",
                    null,
                    0L,
                    composer,
                    Painter.g_3 or 48,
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
     * Has no composer.i guard, so the Box and InsightView are emitted on every call. The
     * AnimatedVisibilityScope argument is never read.
     */
    private var warningBannerLambda: Function3<AnimatedVisibilityScope, d0, Int, Unit> =
        ComposableLambdaKt.c(
            415868560,
            false,
            { animatedVisibilityScope: AnimatedVisibilityScope, composer: d0, changed: Int ->
                if (o0.H()) {
                    o0.R(
                        415868560,
                        changed,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceComposeKt.lambda$415868560.<anonymous> (SelfServiceCompose.kt:498)"
                    )
                }
                val modifier: c0 = x5.t(c0.G, i.k(24f), 0.0f, 2, null)
                val measurePolicy: u0 = BoxKt.i(e.a.C(), false)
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
                // Default mask 120 (binary 1111000) defaults only the fourth through seventh
                // parameters. The Warning type, the true in second place and the
                // self_service_warning_message text are therefore all used as given. The
                // item-banner lambda in the list-items object passes 122 and so drops its second
                // argument.
                InsightViewKt.InsightView_hYmLsZ8(
                    InsightViewType.Warning,
                    true,
                    f(
                        StringResources_androidKt.stringResource(
                            R.string.self_service_warning_message,
                            composer,
                            0
                        )
                    ),
                    0L,
                    null,
                    false,
                    null,
                    composer,
                    54,
                    120
                )
                // Closes the bracket opened by composer.r(). The InsightView call between them is
                // the only content emitted inside the Box.
                composer.p()
                if (o0.H()) {
                    o0.Q()
                }
            }
        ) as Function3<AnimatedVisibilityScope, d0, Int, Unit>

    /**
     * Icon from the ic_service_location drawable described as "Location", with the same changed
     * value and mask 12 as the back-button icon.
     */
    private var locationIconLambda: Function2<d0, Int, Unit> = ComposableLambdaKt.c(
        1354150084,
        false,
        { composer: d0, i: Int ->
            if (composer.i(i and 3 != 2, i and 1)) {
                if (o0.H()) {
                    o0.R(
                        1354150084,
                        i,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceComposeKt.lambda$1354150084.<anonymous> (SelfServiceCompose.kt:314)"
                    )
                }
                IconKt.Icon_ww6aTOc(
                    androidx.compose.ui.res.PainterResources_androidKt.painterResource(
                        R.drawable.ic_service_location,
                        composer,
                        0
                    ),
                    "Location",
                    null,
                    0L,
                    composer,
                    Painter.g_3 or 48,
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
     * Compass content for a Mapbox map. The body holds only the guard and the o0.R and o0.Q calls,
     * so it emits no UI of its own, and the MapCompassScope receiver is never read.
     */
    private var mapCompassLambda: Function3<MapCompassScope, d0, Int, Unit> =
        ComposableLambdaKt.c(
            138763896,
            false,
            { mapCompassScope: MapCompassScope, composer: d0, i: Int ->
                if (composer.i(i and 17 != 16, i and 1)) {
                    // This three-parameter lambda tests (i and 17) != 16 rather than (i and 3) !=
                    // 2. Worked values: i = 16 gives 16 != 16, which is false, while i = 17 gives
                    // 17 != 16 and i = 0 gives 0 != 16, both true.
                    if (o0.H()) {
                        o0.R(
                            138763896,
                            i,
                            -1,
                            "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceComposeKt.lambda$138763896.<anonymous> (SelfServiceCompose.kt:698)"
                        )
                    }
                    if (o0.H()) {
                        o0.Q()
                    }
                } else {
                    composer.v()
                }
            }
        ) as Function3<MapCompassScope, d0, Int, Unit>

    /**
     * Scale-bar content with the same empty body as the compass lambda: only the guard and the o0
     * calls, no UI, and the MapScaleBarScope is never read.
     */
    private var mapScaleBarLambda: Function3<MapScaleBarScope, d0, Int, Unit> =
        ComposableLambdaKt.c(
            -2027953014,
            false,
            { mapScaleBarScope: MapScaleBarScope, composer: d0, i: Int ->
                if (composer.i(i and 17 != 16, i and 1)) {
                    if (o0.H()) {
                        o0.R(
                            -2027953014,
                            i,
                            -1,
                            "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceComposeKt.lambda$-2027953014.<anonymous> (SelfServiceCompose.kt:699)"
                        )
                    }
                    if (o0.H()) {
                        o0.Q()
                    }
                } else {
                    composer.v()
                }
            }
        ) as Function3<MapScaleBarScope, d0, Int, Unit>

    /**
     * Unlike the compass and scale-bar lambdas, this one uses its MapLogoScope receiver by calling
     * Logo on it. It therefore builds a dirty copy of the changed bits that includes a value
     * derived from that scope.
     */
    private var mapLogoLambda: Function3<MapLogoScope, d0, Int, Unit> =
        ComposableLambdaKt.c(
            -1096900501,
            false,
            { mapLogoScope: MapLogoScope, composer: d0, changed: Int ->
                var dirty: Int = changed
                // Record whether the receiver scope changed since the last composition
                if (changed and 6 == 0) {
                    // composer.E is consulted only when bits 1 and 2 of changed are both clear; it
                    // adds 4 when it returns true, otherwise 2. Worked: changed = 16 gives 16 and
                    // 6 = 0, so dirty becomes 20 or 18. With changed = 4, 4 and 6 = 4, so dirty
                    // stays 4 and composer.E is not called.
                    dirty = dirty or if (composer.E(mapLogoScope)) 4 else 2
                }
                // The mask widens to 19 (16 + 2 + 1) so the scope bits take part. Worked: dirty =
                // 18 gives 18 and 19 = 18, making the first argument false. dirty = 20 gives 20
                // and 19 = 16, not 18, so the first argument is true.
                if (composer.i(dirty and 19 != 18, dirty and 1)) {
                    if (o0.H()) {
                        o0.R(
                            -1096900501,
                            dirty,
                            -1,
                            "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceComposeKt.lambda$-1096900501.<anonymous> (SelfServiceCompose.kt:701)"
                        )
                    }
                    // c0.G serves twice, as the Box's own modifier and as the base of logoModifier
                    // below. alignment.C() likewise feeds both the Box measure policy and
                    // logoModifier.
                    val modifier = c0.G
                    val alignment = e.a
                    val measurePolicy: u0 = BoxKt.i(alignment.C(), false)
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
                    // Built from BoxScopeInstance.a.i with the same alignment.C() as the measure
                    // policy. It then passes through x5.v with i.k(8f) first and 14 as the
                    // trailing Int.
                    val logoModifier: c0 = x5.v(
                        BoxScopeInstance.a.i(modifier, alignment.C()),
                        i.k(8f),
                        0.0f,
                        0.0f,
                        0.0f,
                        14,
                        null
                    )
                    // (dirty shl 9) and 7168 keeps bits 10 to 12 of the shifted value, which are
                    // bits 1 to 3 of dirty, where the scope bit was set above. Worked: dirty = 20
                    // gives 10240, masked to 2048, and dirty = 18 gives 9216, masked to 1024.
                    // Default mask 6 (binary 110) defaults the second and third parameters, the
                    // two nulls.
                    mapLogoScope.Logo(
                        logoModifier,
                        null,
                        null,
                        composer,
                        (dirty shl 9) and 7168,
                        6
                    )
                    composer.p()
                    if (o0.H()) {
                        o0.Q()
                    }
                } else {
                    composer.v()
                }
            }
        ) as Function3<MapLogoScope, d0, Int, Unit>

    /**
     * Same structure as the logo lambda, but it calls Attribution_fWhpE4E on its
     * MapAttributionScope receiver.
     */
    private var mapAttributionLambda: Function3<MapAttributionScope, d0, Int, Unit> =
        ComposableLambdaKt.c(
            -454005118,
            false,
            { mapAttributionScope: MapAttributionScope, composer: d0, changed: Int ->
                var dirty: Int = changed
                // Record whether the receiver scope changed since the last composition
                if (changed and 6 == 0) {
                    dirty = dirty or if (composer.E(mapAttributionScope)) 4 else 2
                }
                // Same widened 19-versus-18 check as the logo lambda, applied to dirty after the
                // scope bit has been added.
                if (composer.i(dirty and 19 != 18, dirty and 1)) {
                    if (o0.H()) {
                        o0.R(
                            -454005118,
                            dirty,
                            -1,
                            "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceComposeKt.lambda$-454005118.<anonymous> (SelfServiceCompose.kt:710)"
                        )
                    }
                    val modifier = c0.G
                    val alignment = e.a
                    val measurePolicy: u0 = BoxKt.i(alignment.C(), false)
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
                    // Here the bits shift by 18, and the mask 3670016 keeps bits 19 to 21. Worked:
                    // dirty = 20 gives 5242880, masked to 1048576, and dirty = 18 gives 4718592,
                    // masked to 524288. Default mask 62 (binary 111110) defaults the second to
                    // sixth parameters, so only the modifier is given.
                    mapAttributionScope.Attribution_fWhpE4E(
                        x5.v(
                            BoxScopeInstance.a.i(modifier, alignment.C()),
                            i.k(8f),
                            0.0f,
                            0.0f,
                            0.0f,
                            14,
                            null
                        ),
                        null,
                        null,
                        0L,
                        null,
                        null,
                        composer,
                        dirty shl 18 and 3670016,
                        62
                    )
                    composer.p()
                    if (o0.H()) {
                        o0.Q()
                    }
                } else {
                    composer.v()
                }
            }
        ) as Function3<MapAttributionScope, d0, Int, Unit>

    /**
     * Plus icon. Its drawable comes from com.obridex.androidmessaging.R rather than
     * com.norrino.pros.R, which the other icons in this file use.
     */
    private var plusIconLambda: Function2<d0, Int, Unit> = ComposableLambdaKt.c(
        -231480517,
        false,
        { composer: d0, i: Int ->
            if (composer.i(i and 3 != 2, i and 1)) {
                if (o0.H()) {
                    o0.R(
                        -231480517,
                        i,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceComposeKt.lambda$-231480517.<anonymous> (SelfServiceCompose.kt:327)"
                    )
                }
                // Default mask 12 again leaves the null and the 0L to their defaults, and the
                // description is "Plus".
                IconKt.Icon_ww6aTOc(
                    androidx.compose.ui.res.PainterResources_androidKt.painterResource(
                        com.obridex.androidmessaging.R.drawable.ic_plus,
                        composer,
                        0
                    ),
                    "Plus",
                    null,
                    0L,
                    composer,
                    Painter.g_3 or 48,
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

    private var minusIconLambda: Function2<d0, Int, Unit> = ComposableLambdaKt.c(
        -635844228,
        false,
        { composer: d0, i: Int ->
            if (composer.i(i and 3 != 2, i and 1)) {
                if (o0.H()) {
                    o0.R(
                        -635844228,
                        i,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceComposeKt.lambda$-635844228.<anonymous> (SelfServiceCompose.kt:340)"
                    )
                }
                // Mirrors the plus icon with the ic_minus drawable and the description "Minus".
                IconKt.Icon_ww6aTOc(
                    androidx.compose.ui.res.PainterResources_androidKt.painterResource(
                        R.drawable.ic_minus,
                        composer,
                        0
                    ),
                    "Minus",
                    null,
                    0L,
                    composer,
                    Painter.g_3 or 48,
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
     * Row node holding a single Image of the ic_success_check drawable with an empty description.
     */
    private var successCheckRowLambda: Function2<d0, Int, Unit> = ComposableLambdaKt.c(
        -164713956,
        false,
        { composer: d0, i: Int ->
            if (composer.i(i and 3 != 2, i and 1)) {
                if (o0.H()) {
                    o0.R(
                        -164713956,
                        i,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceComposeKt.lambda$-164713956.<anonymous> (SelfServiceCompose.kt:359)"
                    )
                }
                val modifier: c0 = SizeKt.h(c0.G, 0.0f, 1, null)
                val arrangement = androidx.compose.foundation.layout.r.a
                val measurePolicy: u0 = RowKt.rowMeasurePolicy(arrangement.m(), e.a.w(), composer, 6)
                val compositeKeyHash: Int =
                    ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap: b1 = composer.l()
                val materializedModifier: c0 = ComposedModifierKt.n(composer, modifier)
                val companion = ComposeUiNode.K
                val factory: Function0<ComposeUiNode> = companion.b()
                // Row node: create or reuse it, then apply policy, locals, key hash and modifier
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
                val rowScope: u6 = u6.a
                // Default mask 124 (binary 1111100) defaults the third to seventh parameters. Only
                // the painter and the empty description are given, and the nulls and the 0.0f are
                // replaced by defaults.
                ImageKt.Image(
                    androidx.compose.ui.res.PainterResources_androidKt.painterResource(
                        R.drawable.ic_success_check,
                        composer,
                        0
                    ),
                    "",
                    null,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    Painter.g_3 or 48,
                    124
                )
                composer.p()
                if (o0.H()) {
                    o0.Q()
                }
            } else {
                composer.v()
            }
        }
    ) as Function2<d0, Int, Unit>

    /**
     * Lazy-list item lambda guarded by the same 17-versus-16 check as the map lambdas. It never
     * reads lazyItemScope, and its content comes entirely from ListItemsKt.LeadFeeItem, called
     * with 0 as its Int argument.
     */
    private var leadFeeItemLambda: Function3<h, d0, Int, Unit> = ComposableLambdaKt.c(
        -1466541191,
        false,
        { lazyItemScope: h, composer: d0, i: Int ->
            if (composer.i(i and 17 != 16, i and 1)) {
                if (o0.H()) {
                    o0.R(
                        -1466541191,
                        i,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceComposeKt.lambda$-1466541191.<anonymous> (SelfServiceCompose.kt:520)"
                    )
                }
                ListItemsKt.LeadFeeItem(composer, 0)
                if (o0.H()) {
                    o0.Q()
                }
            } else {
                composer.v()
            }
        }
    ) as Function3<h, d0, Int, Unit>

    /**
     * Like the warning banner, it has no composer.i guard, so the Box is emitted on every call and
     * the AnimatedVisibilityScope argument is never read.
     */
    private var bottomSpacerLambda: Function3<AnimatedVisibilityScope, d0, Int, Unit> =
        ComposableLambdaKt.c(
            1374431187,
            false,
            { animatedVisibilityScope: AnimatedVisibilityScope, composer: d0, changed: Int ->
                if (o0.H()) {
                    o0.R(
                        1374431187,
                        changed,
                        -1,
                        "com.norrino.pros.tasksandgeos.view.selfservice.ComposableSingletons\$SelfServiceComposeKt.lambda$1374431187.<anonymous> (SelfServiceCompose.kt:531)"
                    )
                }
                // Emits a Box with no children whose only modifier is SizeKt.i(c0.G, i.k(80f)).
                BoxKt.Box(
                    SizeKt.i(
                        c0.G,
                        i.k(80f)
                    ),
                    composer,
                    6
                )
                if (o0.H()) {
                    o0.Q()
                }
            }
        ) as Function3<AnimatedVisibilityScope, d0, Int, Unit>

    /**
     * Every getter returns its stored field unchanged, so callers always receive the same lambda
     * instance for a given getter.
     */
    fun getMapLogo(): Function3<MapLogoScope, d0, Int, Unit> = mapLogoLambda

    fun getLeadFeeItem(): Function3<h, d0, Int, Unit> = leadFeeItemLambda

    fun getSuccessCheckRow(): Function2<d0, Int, Unit> = successCheckRowLambda

    fun getMapScaleBar(): Function3<MapScaleBarScope, d0, Int, Unit> = mapScaleBarLambda

    fun getPlusIcon(): Function2<d0, Int, Unit> = plusIconLambda

    fun getMapAttribution(): Function3<MapAttributionScope, d0, Int, Unit> = mapAttributionLambda

    fun getMinusIcon(): Function2<d0, Int, Unit> = minusIconLambda

    fun getLocationIcon(): Function2<d0, Int, Unit> = locationIconLambda

    fun getBottomSpacer(): Function3<AnimatedVisibilityScope, d0, Int, Unit> = bottomSpacerLambda

    fun getMapCompass(): Function3<MapCompassScope, d0, Int, Unit> = mapCompassLambda

    fun getServiceLocationsHeadline(): Function2<d0, Int, Unit> = serviceLocationsHeadlineLambda

    fun getBackButtonIcon(): Function2<d0, Int, Unit> = backButtonIconLambda

    fun getWarningBanner(): Function3<AnimatedVisibilityScope, d0, Int, Unit> = warningBannerLambda
}
