// Stand-in for the Firestore SDK's DatabaseId (project and database names).
package model

class DatabaseId(val projectId: String, val databaseName: String)
