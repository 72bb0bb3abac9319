// Stand-in for the foundation text context-menu item keys.
package menuitems

/**
 * Every key getter throws here, unlike foundation's keys, which return key objects.
 */
object MenuKeys {
    val CUT: Any
        get() = throw UnsupportedOperationException()

    val COPY: Any
        get() = throw UnsupportedOperationException()

    val PASTE: Any
        get() = throw UnsupportedOperationException()

    val SELECT_ALL: Any
        get() = throw UnsupportedOperationException()

    val AUTOFILL: Any
        get() = throw UnsupportedOperationException()
}
