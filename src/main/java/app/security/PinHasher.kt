/*
 * Derives and checks PIN hashes with a SecretKeyFactory key derivation that yields 256 bits. The
 * document overload reads the stored hash, salt, iteration count and algorithm. The static verify
 * decodes these values, recomputes the hash for the given PIN and compares the two byte arrays.
 */
package app.security

import app.core.SuspendWork
import com.google.firebase.firestore.DocumentSnapshot
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** Hashes and checks 4-digit PINs with PBKDF2 (fields pin_hash, pin_salt, pin_iteraciones, pin_algoritmo). */
class PinHasher {

    /** A fresh salt and the PIN's hash, both Base64 (SuspendWork's hashing case, caseIndex 4). */
    suspend fun hash(pin: CharArray): PinHash = SuspendWork(4, this, pin).run() as PinHash

    /**
     * Missing fields become empty strings or zero iterations, and the static verify answers false
     * for either.
     */
    fun verify(pin: CharArray, document: DocumentSnapshot): Boolean = verify(
        pin,
        document.getString("pin_hash") ?: "",
        document.getString("pin_salt") ?: "",
        (document.getLong("pin_iteraciones") ?: 0L).toInt(),
        document.getString("pin_algoritmo") ?: "",
    )

    companion object {
        @JvmStatic
        fun hash(pin: CharArray, salt: ByteArray, iterations: Int, algorithm: String): ByteArray {
            // 256 is the derived key length in bits, so the encoded result is 32 bytes.
            val spec = PBEKeySpec(pin, salt, iterations, 256)
            try {
                return SecretKeyFactory.getInstance(algorithm).generateSecret(spec).encoded
            } finally {
                // Runs even when the algorithm lookup or the derivation throws, and clears the
                // spec's own copy of the PIN.
                spec.clearPassword()
            }
        }

        @JvmStatic
        fun verify(pin: CharArray, hash: String, salt: String, iterations: Int, algorithm: String): Boolean {
            // Incomplete stored data counts as a mismatch instead of raising an error.
            if (hash.isEmpty() || salt.isEmpty() || iterations <= 0 || algorithm.isEmpty()) return false
            val decoder = Base64.getDecoder()
            // Malformed Base64 in either the hash or the salt also yields false rather than an
            // exception.
            val expected = runCatching { decoder.decode(hash) to decoder.decode(salt) }.getOrNull() ?: return false
            // MessageDigest.isEqual takes time that does not depend on where the two arrays first
            // differ.
            return MessageDigest.isEqual(expected.first, hash(pin, expected.second, iterations, algorithm))
        }
    }
}
