// Stand-in for a foundation text context-menu item from a TextClassification.
package menuitems

import android.view.textclassifier.TextClassification

class ClassificationItem : MenuItem {
    var actionIndex: Int = 0
    lateinit var classification: TextClassification
}
