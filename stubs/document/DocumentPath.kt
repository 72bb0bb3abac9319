// Stand-in for the Firestore SDK's DocumentKey.
package document

class DocumentPath
