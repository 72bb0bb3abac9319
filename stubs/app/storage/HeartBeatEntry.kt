// Stand-in for Firebase's HeartBeatResult (user agent and dates) under an invented name.
package app.storage

class HeartBeatEntry(val userAgent: String, val dates: ArrayList<String>)
