// Stand-in for WorkManager's WorkConstraintsTracker (the controllers it consults).
package a6

class g_2
