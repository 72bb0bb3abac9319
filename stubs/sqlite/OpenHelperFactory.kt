// Plain stand-in for SupportSQLiteOpenHelper.Factory, as the library copy in src/main/java/firestore/Helpers.kt implements it.
package sqlite

interface OpenHelperFactory {
    fun create(config: OpenHelperConfig): OpenHelper
}
