// Stand-in for the Firestore SDK's ImmutableSortedMap under its R8 name.
package k8

class c_2
