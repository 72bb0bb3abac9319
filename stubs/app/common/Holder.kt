// Stand-in for the Firestore SDK's pipeline evaluation input document.
package app.common

class Holder
