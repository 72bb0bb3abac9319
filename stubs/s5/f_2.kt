// Stand-in for WorkManager's OnConstraintsStateChangedListener.
package s5

interface f_2
