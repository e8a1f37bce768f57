package com.cyvazo.sdk.smartlook.analytics.masking

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

/**
 * The view's bounds on the screen, in pixels.
 */
internal fun View.screenRect(): Rect {
    val location = IntArray(2)
    getLocationOnScreen(location)
    // Right and bottom are exclusive. A view at (10, 20) of 100 × 50 gives (10, 20, 110, 70).
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}

internal object ViewUtils {

    /**
     * The area that covers a view both where it was before the screenshot and where it is after
     * it, so a view that moved meanwhile is masked at both places. An empty rect gives the other.
     */
    fun chooseRect(preDrawRect: Rect, afterDrawRect: Rect): Rect =
        Rect(preDrawRect).apply { union(afterDrawRect) }

    /**
     * The view and its descendants that are instances of the class, parents before children.
     */
    fun findViewsByClass(view: View, viewClass: Class<*>): List<View> {
        val views = mutableListOf<View>()
        // isInstance, so subclasses of viewClass match too.
        if (viewClass.isInstance(view)) {
            views.add(view)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // Children are searched in index order after their parent.
                views.addAll(findViewsByClass(view.getChildAt(i), viewClass))
            }
        }
        return views
    }

    /**
     * The view when it is the root or one of its descendants, else null.
     */
    fun findViewInHierarchy(rootView: ViewGroup, view: View): View? {
        // parent is a ViewParent. The topmost one is not a View, which ends the loop.
        var current: Any? = view
        while (current is View) {
            if (current === rootView) {
                // Returns the view passed in, not the matched ancestor.
                return view
            }
            current = current.parent
        }
        return null
    }
}
