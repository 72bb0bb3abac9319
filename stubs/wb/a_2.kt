// Stand-in for kotlinx.coroutines.channels.BufferOverflow under its R8 name.
package wb

enum class a_2 {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
