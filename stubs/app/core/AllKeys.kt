// Stand-in for DataStore's MIGRATE_ALL_KEYS marker set, matched by reference (SuspendWork's case 0, a library copy).
package app.core

val ALL_KEYS: Set<String> = LinkedHashSet()
