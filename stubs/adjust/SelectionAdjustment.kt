// Stand-in for foundation's SelectionAdjustment.
package adjust

interface SelectionAdjustment
