// Stand-in for the employee's inside/outside state under the name ConstraintsCollector k1 imports (the app's EmployeeState).
package location

typealias LocationZone = app.punch.error.EmployeeState
