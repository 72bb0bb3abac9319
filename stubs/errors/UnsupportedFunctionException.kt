// Stand-in for the Firestore SDK's unsupported pipeline function exception.
package errors

class UnsupportedFunctionException : RuntimeException()
