// Stand-in for kotlinx.coroutines' CoroutineStart under its R8 name: the real enum.
package ub

typealias c0_2 = kotlinx.coroutines.CoroutineStart
