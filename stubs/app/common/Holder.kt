// Stand-in for the Firestore SDK's pipeline evaluation input document.
package app.common

class Holder {
    // value = the held object (SyncCoroutine case 6 reads the actor's message counter through it).
    var value: Any? = null
}
