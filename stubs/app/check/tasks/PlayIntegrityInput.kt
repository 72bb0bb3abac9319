// Stand-in for Firebase App Check's Play Integrity token response.
package app.check.tasks

class PlayIntegrityInput(val token: String?)
