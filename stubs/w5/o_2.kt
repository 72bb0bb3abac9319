// Stand-in for WorkManager's WorkSpec (j = its constraints).
package w5

class o_2(@JvmField val j: n5.e_2)
