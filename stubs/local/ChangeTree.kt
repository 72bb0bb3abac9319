// Stand-in for the Firestore SDK's document overlay cache (find = getOverlay).
package local

import change.ChangeValue
import document.DocumentPath
import document.EvalInput

class ChangeTree {
    fun find(path: DocumentPath): Entry? = throw UnsupportedOperationException()

    /** An overlay (update = its mutation). */
    class Entry(val update: Update)

    /** A mutation (applyLocally = applyToLocalView). */
    open class Update {
        fun applyLocally(document: EvalInput, mask: ChangeValue, localWriteTime: timestamp.Timestamp): Any? =
            throw UnsupportedOperationException()
    }
}
