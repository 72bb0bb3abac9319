// Stand-in for Firebase App Check's exchange failure exception.
package integrity

class IntegrityException(message: String) : Exception(message)
