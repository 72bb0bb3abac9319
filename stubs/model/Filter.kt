// Stand-in for the Firestore SDK's pipeline stage base.
package model

open class Filter
