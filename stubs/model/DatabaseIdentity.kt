// Stand-in for the Firestore SDK's DatabaseId.
package model

class DatabaseIdentity
