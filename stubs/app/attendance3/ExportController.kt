// Stand-in for the missing controller type that DeviceActionLambda names ExportController (inferred: the NavController).
package app.attendance3

class ExportController<T>
