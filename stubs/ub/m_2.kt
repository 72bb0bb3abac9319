// Stand-in for kotlinx.coroutines CancellableContinuationImpl (o = releaseClaimedReusableContinuation).
package ub

class m_2<T> {
    fun o() {
        throw UnsupportedOperationException()
    }
}
