// Stand-in for runtime-saveable's SaveableHolder (saver and value).
package saveable

class SaveableEntry {
    lateinit var saver: Saver
    val value: Any? = null

    /** The saver (save = SaverScope.save). */
    class Saver {
        fun save(scope: SaveableEntry, value: Any): Any? = throw UnsupportedOperationException()
    }
}
