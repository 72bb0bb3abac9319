// Stand-in for foundation's text-field KeyCommand enum (read by ordinal).
package textfield

enum class KeyCommand
