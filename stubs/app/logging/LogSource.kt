// Stand-in for a library logging source class under an invented name.
package app.logging

class LogSource
