// Stand-in for the device enrollment under the name ConstraintsCollector k1 imports (the app's DeviceEnrollmentLocalEntity).
package model

typealias TerminalDetails = app.local.DeviceEnrollmentLocalEntity
