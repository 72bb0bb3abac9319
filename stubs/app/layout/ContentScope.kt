// Stand-in for a composable content scope under an invented name (the receiver of the label lambdas; not identified).
package app.layout

interface ContentScope
