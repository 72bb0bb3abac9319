// Stand-in for the Firestore SDK's key-filtering pipeline stage.
package model

class KeyFilter : Filter()
