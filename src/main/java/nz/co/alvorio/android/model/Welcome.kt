package nz.co.alvorio.android.model

import k.e.e.y.b

/**
 * Only the link URL and link text may be absent; every other field is non-null.
 */
data class Welcome(
        @field:b("image_url") val imageUrl: String,
        @field:b("background_color") val backgroundColor: String,
        @field:b("body_text") val bodyText: String,
        @field:b("body_color") val bodyColor: String,
        @field:b("title_text") val titleText: String,
        @field:b("title_color") val titleColor: String,
        @field:b("link_url") val linkUrl: String?,
        @field:b("link_text") val linkText: String?
)
