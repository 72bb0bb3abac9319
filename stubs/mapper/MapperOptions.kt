// Stand-in for the Firestore SDK's CustomClassMapper options (DEFAULT).
package mapper

class MapperOptions private constructor() {
    companion object {
        @JvmField
        val DEFAULT = MapperOptions()
    }
}
