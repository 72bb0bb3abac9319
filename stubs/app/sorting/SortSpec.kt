// Stand-in for a sort order (field and direction) that only MappingFunction tag 16 reads (no job runs it).
package app.sorting

class SortSpec(val field: Field, val direction: SortDirection) {
    /** A sortable field (key = its name in the query). */
    interface Field {
        fun key(): String
    }
}
