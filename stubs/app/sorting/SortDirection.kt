// Stand-in for a sort direction that only MappingFunction tag 16 compares (no job runs it).
package app.sorting

enum class SortDirection {
    ASCENDING
}
