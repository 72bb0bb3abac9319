/*
 * Runs one of three transforms over two inputs, with kind choosing which. Each call to a builds a
 * fresh instance holding the two arguments and the completion, then runs its body at once, so
 * calls never share items or filter. Kinds 0 and 1 filter an employee list against a device
 * enrollment. Any other kind adds entries from store.a.all to a new b4.b_2 built from prefs.
 */
package app.attendance

import app.local.DeviceEnrollmentLocalEntity
import app.local.EmployeeLocalEntity

class RecordFilter(
        arity: Int,
        completion: ab.d_2<Any?>?,
        val kind: Int
) : cb.i_2(arity, completion), kb.f_2 {
    var items: Any? = null
    var filter: Any? = null

    override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
        val proto = RecordFilter(3, p3 as ab.d_2<Any?>?, kind).apply {
            items = p1
            filter = p2
        }
        return proto.invokeSuspend(Unit)
    }

    public override fun invokeSuspend(`$result`: Any?): Any? {
        return when (kind) {
            0 -> {
                val employees: List<EmployeeLocalEntity> = items as List<EmployeeLocalEntity>
                // A null enrollment keeps only employees whose companyId is also null, because
                // device?.companyId is then null.
                val device: DeviceEnrollmentLocalEntity? = filter as DeviceEnrollmentLocalEntity?
                employees.filter { it.companyId == device?.companyId }
            }
            1 -> {
                val employees: List<EmployeeLocalEntity> = items as List<EmployeeLocalEntity>
                val device: DeviceEnrollmentLocalEntity? = filter as DeviceEnrollmentLocalEntity?
                // In "EMPLEADO" mode only the enrolled employee is kept.
                employees.filter {
                    // Unlike kind 0, a null device keeps nobody. Example: with mode EMPLEADO and
                    // employeeId E1, only E1 of that company is kept; any other mode keeps the
                    // whole company.
                    device != null && it.companyId == device.companyId &&
                            (device.mode != "EMPLEADO" || device.employeeId == it.employeeId)
                }
            }
            else -> {
                // Copies the shared preferences not yet present in the snapshot into a new frozen one.
                val store = items as z3.e_2
                val prefs = filter as b4.b_2
                val activeKeyNames: List<String> = (prefs.a().keys as Iterable<b4.e_2>).map { it.a }

                // Keeps only keys listed in store.b, or every key when store.b is null.
                val filtered = store.a.all.filter { (key, _) -> store.b?.contains(key) ?: true }

                val normalized = filtered.mapValues { (_, value) ->
                    if (value is Set<*>) xa.l_2.N0(value) else value
                }

                // Drops keys that prefs already holds, so existing values are never overwritten.
                val missing = normalized.filterNot { (key, _) -> activeKeyNames.contains(key) }

                // Built on a new LinkedHashMap of prefs.a()'s entries, so the writes below do not
                // go into prefs' own map.
                val mutablePrefs = b4.b_2(LinkedHashMap(prefs.a()), false)

                // Values of any other type, such as Double, match no branch and are skipped.
                for ((key, value) in missing) {
                    when (value) {
                        is Boolean -> mutablePrefs.f(w5.f_2.d(key), value)
                        is Float -> mutablePrefs.f(b4.e_2(key), value)
                        is Int -> mutablePrefs.f(b4.e_2(key), value)
                        is Long -> mutablePrefs.f(w5.f_2.u(key), value)
                        is String -> mutablePrefs.f(b4.e_2(key), value)
                        is Set<*> -> mutablePrefs.f(w5.f_2.C(key), value as Set<String>)
                    }
                }

                // The result wraps another new map of the merged entries and passes true as the
                // flag, where the working copy passed false.
                b4.b_2(LinkedHashMap(mutablePrefs.a()), true)
            }
        }
    }
}
