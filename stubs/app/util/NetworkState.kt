// Stand-in for the connectivity source DispatchTask k2 names: the app's ConnectivityMonitor under that name.
package app.util

typealias NetworkState = ConnectivityMonitor
