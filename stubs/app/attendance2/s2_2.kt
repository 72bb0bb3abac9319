// Stand-in for material3's ProvidableCompositionLocal under its R8 name (app.attendance2 copy), only as TodayDateSupplier's library case reads it.
package app.attendance2

open class s2_2
