/*
 * Holds the content of a welcome screen as bound by Gson: an image, title and body text each with
 * a colour string, a background colour, and an optional link with its text.
 */
package nz.co.alvorio.android.model

import com.google.gson.annotations.SerializedName

data class Welcome(
        @field:SerializedName("image_url") val imageUrl: String,
        @field:SerializedName("background_color") val backgroundColor: String,
        @field:SerializedName("body_text") val bodyText: String,
        @field:SerializedName("body_color") val bodyColor: String,
        @field:SerializedName("title_text") val titleText: String,
        @field:SerializedName("title_color") val titleColor: String,
        @field:SerializedName("link_url") val linkUrl: String?,
        @field:SerializedName("link_text") val linkText: String?
)
