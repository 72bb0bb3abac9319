// Stand-in for Compose geometry's Size (its packed Long value).
package geom

class PackedSize(@JvmField val packed: Long)
