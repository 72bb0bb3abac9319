/*
 * A singleton Context callback whose invoke ignores its argument and does nothing.
 */
package app.core

import android.content.Context

data object ContextAction : (Context) -> Unit {
    override fun invoke(it: Context) {}
}
