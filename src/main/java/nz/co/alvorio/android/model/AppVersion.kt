/*
 * Holds a major.minor.patch version, read from a dotted string or from its packed integer, and
 * orders versions by that packed integer.
 */
package nz.co.alvorio.android.model

data class AppVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<AppVersion> {

    override fun toString(): String = "$major.$minor.$patch"

    override fun compareTo(other: AppVersion): Int = this.toInt() - other.toInt()

    /**
     * Packs each part into its own decimal digit range, e.g. 2.3.4 gives 20030400; the parts stay
     * apart only while patch is below 100 and minor is below 1000.
     */
    fun toInt(): Int = major * 10000000 + minor * 10000 + patch * 100

    companion object {

        @JvmStatic
        fun parse(versionName: String): AppVersion {
            val (major, minor, patch) = versionName.split('.').map(String::toInt).toList()

            return AppVersion(major, minor, patch)
        }

        // Reverses toInt(): major, minor and patch are read back from their digit ranges
        @JvmStatic
        fun parse(version: Int): AppVersion = AppVersion(version % 1000000000 / 10000000, version % 10000000 / 10000, version % 10000 / 100)
    }
}
