// Plain stand-in for NavViewModelStoreProvider, as the library copy in src/main/java/firestore/Helpers.kt passes it on.
package navigation

interface StoreProvider
