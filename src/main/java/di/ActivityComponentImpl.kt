package di

/** The activity's view of the graph: the singleton objects and what is kept across configuration changes. */
class ActivityComponentImpl(val singletonComponent: SingletonComponent, val retainedComponent: Any?)
