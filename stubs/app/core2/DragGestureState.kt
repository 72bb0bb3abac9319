// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package app.core2

/** Compose foundation drag gesture state. */
class DragGestureState
