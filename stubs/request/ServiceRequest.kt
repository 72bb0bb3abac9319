// Stand-in for a play-services parcelable request.
package request

class ServiceRequest
