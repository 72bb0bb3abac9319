// Stand-in for WorkManager's WorkGenerationalId under its R8 name (a = workSpecId).
package w5

class j_2(@JvmField val a: String)
