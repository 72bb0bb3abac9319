// Stand-in for lifecycle's ViewModelProvider creation (of = ViewModelProvider(store, factory)).
package query

object Providers {
    fun of(store: Any?, factory: androidx.lifecycle.y0_2, defaults: Int): Provider = throw UnsupportedOperationException()

    /** The view-model provider (get by class). */
    class Provider {
        fun get(modelClass: kotlin.reflect.KClass<*>): Any = throw UnsupportedOperationException()
    }
}
