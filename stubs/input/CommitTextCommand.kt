// Stand-in for Compose text's CommitTextCommand.
package input

class CommitTextCommand(@JvmField val newCursorPosition: Int, @JvmField val text: String)
