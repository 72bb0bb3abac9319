// Stand-in for the Firestore SDK's pipeline stage options.
package app.query

class FunctionOptions
