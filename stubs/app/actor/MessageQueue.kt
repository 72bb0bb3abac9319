// Stand-in for DataStore's SimpleActor (remaining = the pending-message counter, scope, consumer, channel = the message queue).
package app.actor

class MessageQueue {
    var remaining: Any? = null
    var scope: Any? = null
    var consumer: Any? = null
    var channel: Any? = null
}
