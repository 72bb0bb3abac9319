// Plain stand-in for Compose's FontWeight, as the library copy in src/main/java/firestore/Helpers.kt reads it.
package text

class TextWeight(val weight: Int) {
    companion object {
        val normal = TextWeight(400)
    }
}
