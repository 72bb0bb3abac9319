/*
 * Yields the lines of the input, split at \n, \r or \r\n, with the separators dropped. hasNext
 * finds and caches the next separator until next consumes that line. A line with no separator
 * after it is the last, so empty input gives one empty line.
 */
package app.regex

class LineIterator(private val input: CharSequence) : Iterator<String> {
    private var state = 0 // 0 not computed, 1 next line ready, 2 done
    private var nextStart = 0
    private var matchStart = 0
    private var matchLength = 0 // -1 once the last line has been found

    override fun hasNext(): Boolean {
        if (state != 0) return state == 1
        if (matchLength < 0) {
            state = 2
            return false
        }
        // Find next line separator match
        var i = nextStart
        var end = -1
        var length = -1
        while (i < input.length) {
            val char = input[i]
            if (char == '\n' || char == '\r') {
                end = i
                // For "a\r\nb", the first line ends at 1 with a separator of length 2, so the next
                // line starts at 3.
                length = if (char == '\r' && i + 1 < input.length && input[i + 1] == '\n') 2 else 1
                break
            }
            i++
        }
        if (end < 0) end = input.length
        state = 1
        matchLength = length
        matchStart = end
        return true
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        state = 0
        val result: String = input.subSequence(nextStart, matchStart).toString()
        nextStart = matchStart + matchLength
        return result
    }


}
