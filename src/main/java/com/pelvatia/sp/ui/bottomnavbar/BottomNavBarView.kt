package com.pelvatia.sp.ui.bottomnavbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.DaggerService
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.mapDistinctToMainThread
import com.pelvatia.sp.feature.mybusiness.ui.MyBusinessScreen
import com.pelvatia.sp.ui.home.HomeScreen
import com.pelvatia.sp.ui.inbox.InboxScreen
import com.pelvatia.sp.ui.leads.LeadsScreen
import com.pelvatia.sp.ui.reviews.ReviewsScreen
import com.pelvatia.sp.util.toBottomNavBarState
import com.pelvatia.sp.util.toMessagesNavBarState
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * Order must match the bar's item order, since a screen's index here is the selected position,
 * e.g. LeadsScreen is 1.
 */
private val TAB_ORDER = listOf<Screen>(HomeScreen, LeadsScreen, ReviewsScreen, InboxScreen, MyBusinessScreen)
private val TAB_INDEX_MAP = TAB_ORDER.withIndex().associate { (i, screen) -> screen to i }

fun toViewModel(state: AppState): BottomNavBarViewModel {
    val navKey = state.rootNavigation.top.key
    // If the top screen isn't a tab, currentItemPosition is -1 and no tab is selected.
    return BottomNavBarViewModel(
        visibility = visibleIfTrue(toBottomNavBarState(state)),
        currentItemPosition = TAB_INDEX_MAP[navKey] ?: -1,
        leadsUnreadTotal = state.unreadCounts.leadsUnreadCount.toInt(),
        reviewsUnreadTotal = state.unreadCounts.reviewsUnreadCount.toInt(),
        messagesUnreadTotal = state.unreadCounts.messagesUnreadCount.toInt(),
        isMessagesVisible = toMessagesNavBarState(state)
    )
}

/** The bar's menu items, in TAB_ORDER. */
private val TAB_ITEM_IDS = listOf(
    R.id.bottom_nav_home,
    R.id.bottom_nav_leads,
    R.id.bottom_nav_reviews,
    R.id.bottom_nav_inbox,
    R.id.bottom_nav_my_business
)

/**
 * The bottom bar of the root screens: it selects the tab of the screen on top and shows the unread
 * counts as badges; a tap on another tab opens that screen.
 */
class BottomNavBarView(context: Context, attrs: AttributeSet?) : BottomNavigationView(context, attrs) {

    @Inject
    lateinit var store: Store<AppState, Any>

    @Inject
    lateinit var eventHandler: BottomNavBarViewEventHandler

    private val compSub = CompositeSubscription()

    init {
        DaggerService.getAppComponent(context).inject(this)
        if (menu.size() == 0) {
            inflateMenu(R.menu.bottom_nav_bar)
        }
        setOnItemSelectedListener { item ->
            val position = TAB_ITEM_IDS.indexOf(item.itemId)
            // Selecting the tab already shown does nothing; render selects it without a tap.
            if (position != toViewModel(store.currentState()).currentItemPosition) {
                eventHandler.onTabSelected(position)
            }
            true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        compSub.add(
            store.state()
                .compose(mapDistinctToMainThread(::toViewModel))
                .subscribe(::render) { e ->
                    Timber.e(e, e.message)
                    throw if (e is RuntimeException) e else RuntimeException(e)
                }
        )
    }

    override fun onDetachedFromWindow() {
        compSub.clear()
        super.onDetachedFromWindow()
    }

    fun render(model: BottomNavBarViewModel) {
        visibility = model.visibility
        if (model.currentItemPosition >= 0) {
            menu.findItem(TAB_ITEM_IDS[model.currentItemPosition]).isChecked = true
        }
        menu.findItem(R.id.bottom_nav_inbox).isVisible = model.isMessagesVisible
        renderBadge(R.id.bottom_nav_leads, model.leadsUnreadTotal)
        renderBadge(R.id.bottom_nav_reviews, model.reviewsUnreadTotal)
        renderBadge(R.id.bottom_nav_inbox, model.messagesUnreadTotal)
    }

    private fun renderBadge(itemId: Int, count: Int) {
        if (count > 0) {
            getOrCreateBadge(itemId).number = count
        } else {
            removeBadge(itemId)
        }
    }
}
