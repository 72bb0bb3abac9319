// Stand-in for a tagged query expression over a list of ints that only MappingFunction builds from tag 23 up (no job runs it).
package app.query

class QueryExpression(val kind: Int, val values: List<Int>)
