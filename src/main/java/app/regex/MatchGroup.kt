package app.regex

/**
 * Represents a single match group captured during a regular expression match.
 *
 * @property value The substring captured by the group.
 * @property range The index range of the matched substring within the input.
 */
data class MatchGroup( val value: String, val range: IntRange)
