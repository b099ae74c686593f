/*
 * Binds the views of the fragment_opp_center layout to typed fields. The inflate overloads inflate
 * that layout and pass its root to bind, which looks up nine required descendants in a fixed
 * order. bind stops at the first view it cannot find and throws with that view's resource name.
 * Otherwise the private constructor stores the views along with the root cast to LinearLayout,
 * which getRoot returns. Unlike the delete-account binding, toolbar here is a plain appcompat
 * Toolbar taken straight from its lookup, not a nested binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.opportunitycenter.OppCenterEmptyView;

@Instrumented
public final class FragmentOppCenterBinding implements ViewBinding {
    @NonNull
    public final InsightBoxView onlineEnrollBanner;
    @NonNull
    public final LinearLayout onlineEnrollBannerContainer;
    @NonNull
    public final OppCenterEmptyView oppCenterEmptyView;
    @NonNull
    public final FrameLayout oppCenterLoadingLayout;
    @NonNull
    public final RecyclerView oppCenterRecyclerView;
    @NonNull
    public final SwipeRefreshLayout oppCenterSwipeRefreshLayout;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout swipeContent;
    @NonNull
    public final TextView title;
    /**
     * A direct view reference, so the view with id toolbar must be an androidx.appcompat Toolbar
     * or bind's cast throws ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    private FragmentOppCenterBinding(@NonNull LinearLayout rootView, @NonNull InsightBoxView onlineEnrollBanner, @NonNull LinearLayout onlineEnrollBannerContainer, @NonNull OppCenterEmptyView oppCenterEmptyView, @NonNull FrameLayout oppCenterLoadingLayout, @NonNull RecyclerView oppCenterRecyclerView, @NonNull SwipeRefreshLayout oppCenterSwipeRefreshLayout, @NonNull FrameLayout swipeContent, @NonNull TextView title, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.onlineEnrollBanner = onlineEnrollBanner;
        this.onlineEnrollBannerContainer = onlineEnrollBannerContainer;
        this.oppCenterEmptyView = oppCenterEmptyView;
        this.oppCenterLoadingLayout = oppCenterLoadingLayout;
        this.oppCenterRecyclerView = oppCenterRecyclerView;
        this.oppCenterSwipeRefreshLayout = oppCenterSwipeRefreshLayout;
        this.swipeContent = swipeContent;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * id is updated before each search so the final throw names the first missing view. For
     * example, if swipeContent were absent, the first six lookups succeed, the seventh returns
     * null and the message carries swipeContent's resource name, while title and toolbar are never
     * looked up.
     */
    @NonNull
    public static FragmentOppCenterBinding bind(@NonNull View view) {
        int id = R.id.onlineEnrollBanner;
        InsightBoxView onlineEnrollBanner = (InsightBoxView) ViewBindings.findChildViewById(view, id);
        if (onlineEnrollBanner != null) {
            id = R.id.onlineEnrollBannerContainer;
            LinearLayout onlineEnrollBannerContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (onlineEnrollBannerContainer != null) {
                id = R.id.oppCenterEmptyView;
                // Custom classes such as OppCenterEmptyView and InsightBoxView must be the actual
                // classes in the layout; a found view of another class throws ClassCastException
                // here instead of the missing-view message.
                OppCenterEmptyView oppCenterEmptyView = (OppCenterEmptyView) ViewBindings.findChildViewById(view, id);
                if (oppCenterEmptyView != null) {
                    id = R.id.oppCenterLoadingLayout;
                    FrameLayout oppCenterLoadingLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (oppCenterLoadingLayout != null) {
                        id = R.id.oppCenterRecyclerView;
                        RecyclerView oppCenterRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (oppCenterRecyclerView != null) {
                            id = R.id.oppCenterSwipeRefreshLayout;
                            SwipeRefreshLayout oppCenterSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                            if (oppCenterSwipeRefreshLayout != null) {
                                id = R.id.swipeContent;
                                FrameLayout swipeContent = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (swipeContent != null) {
                                    id = R.id.title;
                                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (title != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                        if (toolbar != null) {
                                            // The root cast to LinearLayout happens only here,
                                            // after all nine lookups succeed, so a root of another
                                            // class still throws ClassCastException even when
                                            // every child is present.
                                            return new FragmentOppCenterBinding((LinearLayout) view, onlineEnrollBanner, onlineEnrollBannerContainer, oppCenterEmptyView, oppCenterLoadingLayout, oppCenterRecyclerView, oppCenterSwipeRefreshLayout, swipeContent, title, toolbar);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the id left from the failed lookup into a readable resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentOppCenterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the layout_ attributes on the XML root do not become layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentOppCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root rather than viewGroup;
        // viewGroup only supplies the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.fragment_opp_center, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true, or this call throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
