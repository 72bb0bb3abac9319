package core

/** Holds the activity's component once the activity has a context. */
class ActivityComponentManagerHolder(val component: Any)
