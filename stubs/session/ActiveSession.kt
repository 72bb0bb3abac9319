// Stand-in for the session object the PIN card takes (not identified; the card only compares it with null).
package session

class ActiveSession
