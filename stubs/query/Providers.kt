// Stand-in for lifecycle's ViewModelProvider creation (of = ViewModelProvider(store, factory)).
package query

object Providers {
    fun of(store: Any?, factory: androidx.lifecycle.ViewModelProvider.Factory, defaults: Int): Provider = throw UnsupportedOperationException()

    /** The view-model provider (get by class). */
    class Provider {
        fun get(modelClass: kotlin.reflect.KClass<*>): Any = throw UnsupportedOperationException()
    }
}
