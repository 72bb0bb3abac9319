// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package o1

/** Compose ui-graphics ColorFilter. */
class j_2
