// Stand-in for Firebase common's HeartBeatResult (user agent and its dates).
package app.storage

class HeartBeatEntry(val userAgent: String, val dates: ArrayList<String>)
