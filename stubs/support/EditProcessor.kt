// Stand-in for Compose text's EditProcessor (applies edit commands).
package support

import input.TextValue

class EditProcessor {
    fun process(commands: List<*>): TextValue = throw UnsupportedOperationException()
}
