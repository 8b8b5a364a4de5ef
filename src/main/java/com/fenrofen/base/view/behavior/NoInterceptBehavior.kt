/*
 * Stops the app bar's behavior from intercepting touch events, keeping everything else it
 * inherits.
 */
package com.fenrofen.base.view.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class NoInterceptBehavior(val context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        // Always false, so interception never steals gestures from children.
        return false
    }
}
