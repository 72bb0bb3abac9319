// Stand-in for a play-services parcelable request under its R8 name.
package r6

class h_2
