// Stand-in for material3's text-field label tokens (cutout padding, in dp).
package tokens

object LabelTokens {
    val CUTOUT_PADDING: Float
        get() = throw UnsupportedOperationException()
}
