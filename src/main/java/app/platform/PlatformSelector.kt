/*
 * Chooses the Platform implementation from the Android SDK level. The level is read by reflection,
 * so the code still runs where android.os.Build is absent. BuildVersion.sdkInt is computed once,
 * when the object is first used.
 */
package app.platform

import platformapi.DefaultPlatform
import platformapi.Platform
import platformbase.BasePlatformSelector
import platformnew.LatestPlatform

open class PlatformSelector : BasePlatformSelector() {
    override fun createPlatform(): Platform {
        val sdk = BuildVersion.sdkInt
        // An unknown SDK level or API 34 and above selects LatestPlatform
        return if (sdk == null || sdk >= 34) LatestPlatform() else DefaultPlatform()
    }

    object BuildVersion {
        @JvmField
        val sdkInt: Int? = run {
            val v = runCatching {
                val cls = Class.forName("android.os.Build\$VERSION")
                cls.getField("SDK_INT").get(null) as? Int
            }.getOrNull()
            // Any reflection failure and any non-positive value both give null, and null selects
            // LatestPlatform.
            v?.takeIf { it > 0 }
        }
    }
}
