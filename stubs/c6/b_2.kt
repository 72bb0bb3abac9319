// Stand-in for the Firestore SDK's UserData.ParseContext accumulator under its R8 name (b = data source); also foundation's LazyLayoutKeyIndexMap built from a range and content.
package c6

class b_2 {
    @JvmField
    val b: Int = 0

    constructor()

    constructor(range: pb.g_2, content: Any?)

    // Foundation's ClicksCounter, built from a ViewConfiguration.
    constructor(viewConfiguration: h2.l2_2?)
}
