// Stand-in for activity-compose's back-progress callback.
package callbacks

class ProgressBackCallback
