// Stand-in for material3's exposed-dropdown anchor onClick lambda (R8-merged; StateLambda's kind 22 named it androidx.lifecycle.SupplierLambda, whose constructors do not take these two captures).
package q0

class AnchorClickAction(val state: o2_2, val field: h2.f2_2) : () -> Boolean {
    override fun invoke(): Boolean = throw UnsupportedOperationException()
}
