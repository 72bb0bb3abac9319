// Plain stand-in for SupportSQLiteOpenHelper, as the library copy in src/main/java/firestore/Helpers.kt returns it.
package sqlite

interface OpenHelper
