package app.security

/** A PIN's PBKDF2 hash and its salt, both in Base64. */
data class PinHash(val hash: String, val salt: String)
