// Stand-in for kotlin.text's MatcherMatchResult, as the app.regex copies build it.
package app.match

import java.util.regex.Matcher

class RegexMatch(val matcher: Matcher, val input: CharSequence)
