// Stand-in for an R8-merged edit-command lambda (the deletion kind) of foundation's text field.
package app.storage

class CommandLambda(@JvmField val kind: Int)
