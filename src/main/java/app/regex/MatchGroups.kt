/*
 * Presents the capture groups of a RegexMatch as a read-only collection when kind is 0; other
 * kinds hand size, membership and iteration to the y0.b_2 source. For kind 0, group 0 is the whole
 * match, and groups that did not take part appear as null entries.
 */
package app.regex

import app.match.RegexMatch

/** The groups captured by a [RegexMatch] (kind 0), or the values of a [y0.b_2] (other kinds). */
class MatchGroups(
    private val source: Any,
    private val kind: Int,
) : AbstractCollection<MatchGroup?>() {

    override val size: Int
        get() = when (kind) {
            // Adds one for group 0, so a pattern with two groups has size 3.
            0 -> (source as RegexMatch).matcher.groupCount() + 1
            else -> (source as y0.b_2).b
        }

    fun get(index: Int): MatchGroup? {
        val matcher = (source as RegexMatch).matcher
        val range = matcher.start(index) until matcher.end(index)
        // A group that did not take part has start -1, so its range begins below zero and yields
        // null.
        if (range.first < 0) return null
        return MatchGroup( matcher.group(index), range)
    }

    override fun contains(element: MatchGroup?): Boolean =
        when (kind) {
            0 -> super.contains(element)
            else -> (source as y0.b_2).containsValue(element)
        }

    override fun isEmpty(): Boolean =
        when (kind) {
            0 -> false
            else -> super.isEmpty()
        }

    override fun iterator(): Iterator<MatchGroup?> =
        when (kind) {
            0 -> (0 .. size - 1).asSequence().map { get(it) }.iterator()
            else -> {
                val root = (source as y0.b_2).a
                y0.i_2(root, Array<y0.k_2>(8) { y0.l_2(2) } )
            }
        }
}
