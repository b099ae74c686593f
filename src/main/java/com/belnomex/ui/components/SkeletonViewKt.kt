/*
 * Extension functions that show a loading skeleton as a view's foreground drawable, or fade that
 * foreground out by animating its alpha from 255 to 0 over 250 ms.
 */
package com.belnomex.ui.components

import android.animation.ObjectAnimator
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.belnomex.ui.R

fun View.hideSkeleton() {
    // The faded drawable stays assigned as foreground; showSkeleton replaces it with a newly
    // loaded one.
    ObjectAnimator.ofInt(foreground, "alpha", 255, 0)
        .setDuration(250)
        .start()
}

fun View.showSkeleton() {
    foreground = AppCompatResources.getDrawable(context, R.drawable.skeleton_loader)
}

fun View.setSkeletonVisible(shouldShow: Boolean) {
    if (shouldShow) {
        showSkeleton()
    } else {
        hideSkeleton()
    }
}
