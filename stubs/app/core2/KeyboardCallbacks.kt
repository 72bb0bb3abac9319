// Stand-in for foundation's KeyboardActions.
package app.core2

class KeyboardCallbacks
