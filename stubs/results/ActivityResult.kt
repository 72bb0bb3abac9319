// Stand-in for activity-result's ActivityResult.
package results

class ActivityResult(val resultCode: Int, val data: android.content.Intent?)
