package app.regex

import app.match.RegexMatch
import java.io.Serializable
import java.util.regex.Pattern

/** A compiled regular expression. */
class Regex : Serializable {
    internal val pattern: Pattern

    constructor(pattern: String) {
        // Throws PatternSyntaxException if the pattern is invalid.
        this.pattern = Pattern.compile(pattern)
    }

    // Always case-insensitive with Unicode case folding; the option value is not used.
    constructor(option: Int, pattern: String) {
        this.pattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
    }

    /**
     * Attempts to match the entire input against the pattern.
     * @return The [RegexMatch] for the input, or null if there is no match.
     */
    fun matchEntire(input: String): RegexMatch? {
        val matcher = pattern.matcher(input)
        // matches() requires the whole input to match; the matcher is passed on in its matched
        // state so group offsets stay readable.
        return if (!matcher.matches()) null else RegexMatch( matcher, input)
    }

    /** Returns the regular expression (the associated [Pattern]). */
    override fun toString(): String = pattern.toString()
    companion object {
        /** Finds the first match of the pattern of [regex] in [input], or returns null. */
        fun find(regex: Regex, input: String): RegexMatch? {
            val matcher = regex.pattern.matcher(input)
            // find(0) resets the matcher and searches from the first character.
            return if (!matcher.find(0)) null else RegexMatch( matcher, input)
        }
    }
}
