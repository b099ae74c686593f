/*
 * Converts server card responses into the app's task item models. Each of the three public
 * builders makes one kind of item, and all of them share private converters for the nested
 * shownIf, analytics, store and onCompletion objects. Enum-like strings are turned into types
 * through their fromString functions, and a nested object that is null stays null.
 */
package com.norrino.pros.home.onboard.tasks

import com.norrino.pros.home.onboard.tasks.data.OnBoardingTasksResponse

object OnBoardingTasksResponseCardExtensions {

    fun OnBoardingTasksResponse.Card.toInfoItem(): OnBoardingTaskInfoItem {
        return OnBoardingTaskInfoItem(
                name,
                title,
                subtitle,
                priority,
                Lifetime.fromString(lifetime),
                shownIf?.toShownIf()
        )
    }

    /**
     * A missing buttons list becomes an empty mutable list, so the item always has a list. Each
     * button keeps its own shownIf and analytics, which stay null when they are absent.
     */
    fun OnBoardingTasksResponse.Card.toButtonsItem(): OnBoardingTaskButtonsItem {
        return OnBoardingTaskButtonsItem(
                name,
                title,
                subtitle,
                priority,
                Lifetime.fromString(lifetime),
                shownIf?.toShownIf(),
                buttons?.map { button ->
                    OnBoardingTaskButtonsItem.ButtonItem(
                            button.label,
                            button.shownIf?.toShownIf(),
                            OnBoardingTaskButtonsItem.ButtonItem.Action.fromString(button.action),
                            button.analytics?.toAnalytics()
                    )
                }?.toMutableList() ?: mutableListOf()
        )
    }

    /**
     * This requires target to be set: a null target throws NullPointerException at the first
     * target!!. The title and subtitle are passed through the placeholder replacer with a map of
     * "target" to that value, and resetStoreOnCardAppearance defaults to false. Navigation goes
     * through nullableFromString, unlike the other enum-like fields.
     */
    fun OnBoardingTasksResponse.Card.toPieChartItem(): OnBoardingTaskPieChartItem {
        return OnBoardingTaskPieChartItem(
                name,
                replaceTargetPlaceholderIfNecessary(title, mapOf("target" to target!!)),
                replaceTargetPlaceholderIfNecessary(subtitle, mapOf("target" to target!!)),
                priority,
                Lifetime.fromString(lifetime),
                target!!,
                resetStoreOnCardAppearance ?: false,
                completeWhen?.toStore(),
                shownIf?.toShownIf(),
                store?.toStore(),
                hasCTA,
                navigation = Navigation.nullableFromString(navigation),
                analytics = analytics?.toAnalytics(),
                onCompletion = onCompletion?.toOnCompletion()
        )
    }

    private fun OnBoardingTasksResponse.Card.ShownIf.toShownIf(): ShownIf {
        return ShownIf(
                ShownIf.Property.fromString(property),
                value
        )
    }

    private fun OnBoardingTasksResponse.Card.Analytics.toAnalytics(): Analytics {
        return Analytics(
                Analytics.Service.fromString(service),
                event
        )
    }

    /**
     * Unlike the other nested converters, this one is public. It needs at least one of key or
     * integerKey: key "x" with integerKey null passes, but both null throws IllegalStateException.
     */
    fun OnBoardingTasksResponse.Card.Store.toStore(): Store {
        val container = Store.Container.fromString(container)
        check(key != null || integerKey != null) { "Both key and integerKey can't be null" }
        return Store(
                container,
                key,
                integerKey,
        )
    }

    /**
     * Either part that is null stays null in the result.
     */
    private fun OnBoardingTasksResponse.Card.OnCompletion.toOnCompletion(): OnCompletion {
        return OnCompletion(store?.toStore(), analytics?.toAnalytics())
    }
}
