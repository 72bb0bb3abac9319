// Stand-in for material3's accessibility state listener (with its touch-exploration and services listeners) under its R8 name.
package r0

import android.view.accessibility.AccessibilityManager

abstract class n_2 : AccessibilityManager.AccessibilityStateChangeListener {
    abstract val a: t0.u0_2
    abstract val b: Touch?
    abstract val c: Services?

    abstract class Touch : AccessibilityManager.TouchExplorationStateChangeListener {
        abstract val a: t0.u0_2
    }

    abstract class Services : AccessibilityManager.AccessibilityServicesStateChangeListener {
        abstract val a: t0.u0_2
        abstract val b: t0.u0_2
    }

    companion object {
        fun b(manager: AccessibilityManager): Boolean = false

        fun c(manager: AccessibilityManager): Boolean = false
    }
}
