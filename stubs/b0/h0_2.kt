// Stand-in for a library class that only a library copy in src/main/java uses (no job runs it).
package b0

/** A merged flow collector of a library. */
interface h0_2 : kotlinx.coroutines.flow.FlowCollector<Any?>
