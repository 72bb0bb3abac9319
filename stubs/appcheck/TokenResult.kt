// Stand-in for Firebase App Check's AppCheckTokenResult (token, error).
package appcheck

class TokenResult(val token: String?, val error: Any?)
