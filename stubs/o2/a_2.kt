// Stand-in for Compose ui AccessibilityAction (label, action) under its R8 name.
package o2

class a_2(val label: String?, val action: Any?)
