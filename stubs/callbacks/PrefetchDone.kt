// Stand-in for foundation's prefetch completion lambda.
package callbacks

class PrefetchDone(val owner: Any?, val remaining: kotlin.jvm.internal.Ref.IntRef, val items: List<*>, val index: Int, val provider: list.ItemProvider)
