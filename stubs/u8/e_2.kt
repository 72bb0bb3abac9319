// Stand-in for the Firestore SDK's DeleteMutation under its R8 name.
package u8

class e_2(val key: Any?, val precondition: p_2)
