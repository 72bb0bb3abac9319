// Stand-in for the Firestore SDK's pipeline Expr.
package app.query

class Expression
