package app.core2

/** Text field value history; drops its oldest entry once more than 100000 characters are stored. */
class HistoryBuffer {
    var history: w5.e_2? = null
    var redo: w5.e_2? = null
    var storedLength = 0
    var timestamp: Long? = null
    var forceSnapshot = false

    /** Records [value]; a value with unchanged text replaces the newest entry. */
    fun record(value: w2.w_2) {
        val text = value.a
        forceSnapshot = false
        // An equal value leaves the history untouched.
        if (value != (history?.c as w2.w_2?)) {
            // Only text that differs pushes a new entry and clears redo.
            if (text.b == history?.let { (it.c as w2.w_2).a.b }) {
                history?.c = value
            } else {
                history = w5.e_2(1, history, value)
                redo = null
                storedLength += text.b.length
                // Each call drops at most one entry, and a lone entry is never dropped. For
                // example, 99990 + 20 = 100010 trims once.
                if (storedLength > 100000) {
                    var entry = history
                    if ((entry?.b as w5.e_2?) != null) {
                        // Walk to the second-to-last entry and cut off the oldest one
                        while (true) {
                            val afterNext = (entry?.b as w5.e_2?)?.b as w5.e_2?
                            if (afterNext == null) break
                            entry = entry?.b as w5.e_2?
                        }
                        entry?.b = null
                    }
                }
            }
        }
    }
}
