// Stand-in for foundation's KeyboardOptions (inputType = the keyboard type value).
package app.core2

class KeyboardSettings {
    @JvmField
    val inputType: Int = 0
}
