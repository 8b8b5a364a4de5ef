/*
 * Resizes the child to fill the area beneath its dependency in portrait, unless feed mode is on.
 * In feed mode it defers to the standard scrolling behavior, and in landscape it does nothing.
 */
package com.fenrofen.base.view.behavior

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class ScrollingVideoBehavior(val context: Context, attrs: AttributeSet?) :
    AppBarLayout.ScrollingViewBehavior(context, attrs) {

    private var isFeed = false

    private var height = 0

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (parent.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) return false
        if (isFeed)
            return super.onDependentViewChanged(parent, child, dependency)
        // Let the child fill the space left below the dependency
        val newHeight = parent.height - dependency.height - dependency.top
        // Example: parent 2000, dependency height 600 at top -100 gives 1500. An unchanged value
        // reports no change.
        if (height == newHeight) return false
        height = newHeight
        child.layoutParams.height = newHeight
        return true
    }

    /**
     * Feed mode hands control to the inherited behavior; the cached height is left as is.
     */
    fun isFeed(isFeed: Boolean) {
        this.isFeed = isFeed
    }
}
