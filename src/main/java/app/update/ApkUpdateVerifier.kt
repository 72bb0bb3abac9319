/*
 * Downloads an update APK into the app cache and checks it before installation. prepareUpdate
 * streams the file from info.downloadUrl and records it in apkFile only once the copy completes.
 * verifyUpdate then requires a v2 or v3 signature, the same package with the expected and a newer
 * version code, the expected version name, a non-debuggable build, the installed app's signer set,
 * and a minSdk the device meets, plus the file hash when one is given. Each failed check throws
 * IllegalStateException.
 */
package app.update

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import app.core.SuspendWork
import com.android.apksig.ApkVerifier
import com.android.apksig.util.DataSources
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest

class ApkUpdateVerifier(
    val context: Context,
) {

    fun verifyUpdate(apkFile: File, info: ExpectedUpdateInfo) {
        // Verifies the whole file, from offset 0 to its length, with apksig, using the device's
        // own SDK level as the lowest platform to check.
        val verification = RandomAccessFile(apkFile, "r").use { file ->
            ApkVerifier.Builder(
                DataSources.asDataSource(
                    file.channel,
                    0L,
                    file.length()
                )
            ).setMinCheckedPlatformVersion(Build.VERSION.SDK_INT).build().verify()
        }
        // A file verified only by the v1 JAR scheme leaves both flags false and fails here.
        check(verification.isVerified && (verification.isVerifiedUsingV2Scheme || verification.isVerifiedUsingV3Scheme)) {
            "Firma APK no válida"
        }
        val currentPackageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
        )
        val candidateInfo = context.packageManager.getPackageArchiveInfo(
            apkFile.absolutePath,
            PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES.toLong())
        ) ?: error("APK no válido")
        // If the installed app has no signing info, this is an empty set, which the check below
        // rejects.
        val currentSignatures = currentPackageInfo.signingInfo
            ?.apkContentsSigners
            ?.map { sha256Hex(it.toByteArray()) }
            ?.toSet()
            .orEmpty()
        // Signers are compared as sets of SHA-256 hex digests of the encoded certificates, so
        // their order does not matter.
        val candidateSignatures = verification.signerCertificates
            .map { sha256Hex(it.encoded) }
            .toSet()
        // The update must be this app, the expected and a newer version, not debuggable,
        // and signed by the same keys as the installed app.
        check(
            candidateInfo.packageName == context.packageName &&
                candidateInfo.longVersionCode == info.versionCode.toLong() &&
                candidateInfo.longVersionCode > currentPackageInfo.longVersionCode &&
                candidateInfo.applicationInfo?.flags?.and(
                    ApplicationInfo.FLAG_DEBUGGABLE
                ) == 0 &&
                currentSignatures.isNotEmpty() &&
                currentSignatures == candidateSignatures
        ) {
            "La actualización no corresponde a esta app"
        }
        // A missing applicationInfo counts as minSdk Int.MAX_VALUE and therefore fails this check.
        check(
            candidateInfo.versionName == info.versionName &&
                (candidateInfo.applicationInfo?.minSdkVersion ?: Int.MAX_VALUE) <= Build.VERSION.SDK_INT
        )
        // With no expected hash this step is skipped; the string comparison is case-sensitive, so
        // the expected value must be lowercase hex.
        info.sha256?.let { expectedSha256 ->
            val digest = MessageDigest.getInstance("SHA-256")
            apkFile.inputStream().use { input ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE * 16)
                while (true) {
                    // read returns -1 at end of stream, and only the first count bytes of the
                    // buffer are valid on each pass.
                    val count = input.read(buffer)
                    if (count < 0) break
                    digest.update(buffer, 0, count)
                }
            }
            val actualSha256 = digest.digest().joinToString("") { "%02x".format(it) }
            check(actualSha256 == expectedSha256) { "La descarga no coincide con su huella" }
        }
    }

    var apkFile: File? = null

    /** Downloads the update into [apkFile], reporting progress. */
    suspend fun prepareUpdate(info: ExpectedUpdateInfo, onProgress: (Float?) -> Unit) {
        // Cleared first, so a failed download leaves no earlier file recorded.
        apkFile = null
        checkDownloadUrl(info.downloadUrl)
        val file = File(context.cacheDir, "updates/update.apk")
        file.parentFile?.mkdirs()
        val connection = URL(info.downloadUrl).openConnection() as HttpURLConnection
        try {
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    copyWithProgress(input, output, MAX_APK_BYTES, connection.contentLengthLong, onProgress)
                }
            }
        } finally {
            connection.disconnect()
        }
        apkFile = file
    }

    /**
     * Verifies the prepared file and gives the intent of the system installer (SuspendWork's
     * installer case, kind 2).
     */
    suspend fun openInstaller(info: ExpectedUpdateInfo): Intent = SuspendWork(2, this, info).run() as Intent

    companion object {
        /**
         * 200 MiB, or 209,715,200 bytes.
         */
        const val MAX_APK_BYTES = 200L * 1024 * 1024

        /**
         * Lowercase with two hex digits per byte, so a 32-byte SHA-256 digest always gives 64
         * characters.
         */
        fun sha256Hex(bytes: ByteArray): String = MessageDigest.getInstance("SHA-256").digest(bytes)
            .joinToString("") { "%02x".format(it) }
    }
}
