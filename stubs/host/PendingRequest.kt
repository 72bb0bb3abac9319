// Stand-in for fragment's LaunchedFragmentInfo (who, requestCode).
package host

class PendingRequest(val who: String?, val requestCode: Int)
