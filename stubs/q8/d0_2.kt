// Stand-in for the Firestore SDK's Target under its R8 name.
package q8

class d0_2
