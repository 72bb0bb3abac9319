// Stand-in for a spacing value built from an interpolated size.
package units

class Spacing(val value: Any?)
