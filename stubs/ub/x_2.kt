// Stand-in for kotlinx.coroutines.CoroutineDispatcher under its R8 name.
package ub

import kotlinx.coroutines.CoroutineDispatcher

abstract class x_2 : CoroutineDispatcher()
