/*
 * Describes a file picked for a message by its URI, MIME type and size, and maps the MIME type to
 * a category whose text labels the sent message for analytics.
 */
package nz.co.alvorio.android.model

import android.net.Uri

data class Attachment(
        val uri: Uri,
        val mimeType: String?,
        val fileSize: Long = -1
) {

    var fullPath: String? = null

    /**
     * Any MIME type other than the three constants, null included, yields NONE.
     */
    val type: Type = when (mimeType) {
        IMAGE_JPEG -> Type.IMAGE
        IMAGE_PNG -> Type.IMAGE
        DOC_PDF -> Type.DOCUMENT
        else -> Type.NONE
    }

    enum class Type(val analyticsMessage: String) {
        NONE("Message sent without attachment"),
        IMAGE("Message sent with image attachment"),
        DOCUMENT("Message sent with document attachment")
    }

    companion object {
        const val IMAGE_PNG = "image/png"
        const val IMAGE_JPEG = "image/jpeg"
        const val DOC_PDF = "application/pdf"
    }

    override fun toString() = "Attachment(uri=$uri, mimeType=$mimeType, fileSize=$fileSize)"
}
