// Stand-in for WorkManager's StartStopToken under its R8 name.
package o5

class j_2(val id: w5.j_2)
