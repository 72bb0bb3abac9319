package app.security

import com.google.firebase.firestore.DocumentSnapshot
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/** Hashes and checks 4-digit PINs with PBKDF2 (fields pin_hash, pin_salt, pin_iteraciones, pin_algoritmo). */
class PinHasher {

    fun hash(pin: CharArray): PinHash {
        require(pin.size == 4 && pin.all(Char::isDigit)) { "El PIN debe contener exactamente cuatro dígitos" }
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val encoder = Base64.getEncoder()
        return PinHash(encoder.encodeToString(hash(pin, salt, ITERATIONS, ALGORITHM)), encoder.encodeToString(salt))
    }

    fun verify(pin: CharArray, document: DocumentSnapshot): Boolean = verify(
        pin,
        document.getString("pin_hash") ?: "",
        document.getString("pin_salt") ?: "",
        (document.getLong("pin_iteraciones") ?: 0L).toInt(),
        document.getString("pin_algoritmo") ?: "",
    )

    companion object {
        const val ITERATIONS = 210000
        const val ALGORITHM = "PBKDF2WithHmacSHA256"

        @JvmStatic
        fun hash(pin: CharArray, salt: ByteArray, iterations: Int, algorithm: String): ByteArray {
            val spec = PBEKeySpec(pin, salt, iterations, 256)
            try {
                return SecretKeyFactory.getInstance(algorithm).generateSecret(spec).encoded
            } finally {
                spec.clearPassword()
            }
        }

        @JvmStatic
        fun verify(pin: CharArray, hash: String, salt: String, iterations: Int, algorithm: String): Boolean {
            if (hash.isEmpty() || salt.isEmpty() || iterations <= 0 || algorithm.isEmpty()) return false
            val decoder = Base64.getDecoder()
            val expected = runCatching { decoder.decode(hash) to decoder.decode(salt) }.getOrNull() ?: return false
            return MessageDigest.isEqual(expected.first, hash(pin, expected.second, iterations, algorithm))
        }
    }
}
