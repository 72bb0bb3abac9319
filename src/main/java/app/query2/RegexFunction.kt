/*
 * Applies a regular expression to a string and returns either the first match or all matches as an
 * EvalResult, with one shared evaluator per mode in the companion. Both modes compile the pattern
 * the same way and turn any compile exception into Unsupported. Each hit is converted by
 * captureValue, and its rejection of patterns with more than one capture group also ends as
 * Unsupported.
 */
package app.query2

import core.FieldValue
import values.Values

class RegexFunction(
    private val mode: Int
) : Function2<String, String, EvalResult> {
    override fun invoke(
        value: String,
        patternString: String
    ): EvalResult = when (mode) {
        // Mode 0 stops after the first hit and reports NoMatch when there is none.
        0 -> {
            val pattern = try {
                j9.k_2.a(patternString)
            } catch (e: Exception) {
                null
            }
            if (pattern == null) EvalResult.Unsupported else {
                val matcher = j9.h_2(pattern, value)
                // Unanchored search from the start, recording only the whole-match bounds
                if (!pattern.b.a(matcher.d, 0, matcher.e, 0, matcher.b, 1)) EvalResult.NoMatch else {
                    matcher.f = true
                    matcher.g = false
                    matcher.h = 0
                    try {
                        EvalResult.value(captureValue(matcher))
                    } catch (e: IllegalArgumentException) {
                        EvalResult.Unsupported
                    }
                }
            }
        }

        else -> {
            // Every mode other than 0 collects all matches; with no match the loop breaks at once,
            // and the result is still EvalResult.values rather than NoMatch.
            val pattern = try {
                j9.k_2.a(patternString)
            } catch (e: Exception) {
                null
            }
            if (pattern == null) EvalResult.Unsupported else {
                val builder = t7.d_2.m()
                val matcher = j9.h_2(pattern, value)
                try {
                    while (true) {
                        val groups = matcher.b
                        // Continue after the previous match, stepping one further if it was empty
                        var start: Int
                        if (matcher.f) {
                            start = groups[1]
                            // Example: a previous match spanning 2 to 5 restarts the search at 5,
                            // while an empty match at 3 to 3 restarts at 4; without that step the
                            // same empty match would be found forever.
                            if (groups[0] == start) {
                                start++
                            }
                        } else {
                            start = 0
                        }
                        if (!matcher.a.b.a(matcher.d, start, matcher.e, 0, groups, 1)) {
                            break
                        }
                        matcher.f = true
                        matcher.g = false
                        matcher.h = 0
                        builder.a(captureValue(matcher))
                    }
                    builder.c = true
                    EvalResult.values(t7.d_2.l(builder.b, builder.d as Array<Any?>))
                } catch (e: IllegalArgumentException) {
                    EvalResult.Unsupported
                }
            }
        }
    }

    private fun captureValue(matcher: j9.h_2): FieldValue {
        val groupCount = matcher.c
        require(groupCount <= 1) {
            "At most one capture group is supported"
        }
        if (groupCount == 0) {
            return Values.fromString(matcher.a(0))
        }
        // With exactly one group, its text is used rather than the whole match, and a null group
        // becomes NULL_VALUE.
        val group = matcher.a(1)
        return if (group == null) Values.NULL_VALUE else Values.fromString(group)
    }

    companion object {
        val MatchFirst = RegexFunction(0)

        val FindAll = RegexFunction(1)
    }
}
