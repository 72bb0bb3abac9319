// Stand-in for kotlinx.coroutines.flow.Flow under a second R8 name.
package xb

interface h_2
