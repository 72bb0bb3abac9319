// Stand-in for Compose text's PasswordVisualTransformation.
package input

class PasswordMask
