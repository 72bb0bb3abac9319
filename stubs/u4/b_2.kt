// Stand-in for navigation-compose's BackStackEntryIdViewModel under its R8 name.
package u4

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class b_2(handle: SavedStateHandle) : ViewModel()
