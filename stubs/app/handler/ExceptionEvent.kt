// Stand-in for a library uncaught-exception event under an invented name.
package app.handler

class ExceptionEvent
