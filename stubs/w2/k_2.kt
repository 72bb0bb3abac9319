// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package w2

/** Compose ui-text ImeOptions. */
class k_2
