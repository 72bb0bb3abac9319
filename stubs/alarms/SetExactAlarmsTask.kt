// Stand-in for a suspend lambda that stores the exact-alarms setting.
package alarms

class SetExactAlarmsTask(@JvmField val enabled: Boolean, @JvmField val viewModel: AlarmViewModel, @JvmField val completion: Any?)
