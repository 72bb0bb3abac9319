// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package h2

/** Compose ui ViewConfiguration. */
interface l2_2
