// Stand-in for the missing callback that DeviceActionLambda names ControllerCallback(controller, kind).
package app.attendance3

class ControllerCallback(val controller: ExportController<*>, val kind: Int) : () -> Unit {
    override fun invoke(): Unit = throw UnsupportedOperationException()
}
