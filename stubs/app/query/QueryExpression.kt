// Stand-in for a tagged query expression over a list of ints that only MappingFunction k23-k29 builds (no job runs it).
package app.query

class QueryExpression(val kind: Int, val values: List<Int>)
