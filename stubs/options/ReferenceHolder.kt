// Stand-in for sqlite-framework's database reference holder.
package options

class ReferenceHolder(val kind: Int)
