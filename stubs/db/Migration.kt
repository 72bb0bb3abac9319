// Stand-in for Room's Migration (start and end versions).
package db

class Migration(val startVersion: Int, val endVersion: Int)
