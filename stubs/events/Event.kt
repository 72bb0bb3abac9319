// Stand-in for an event delivered to an event source listener.
package events

class Event
