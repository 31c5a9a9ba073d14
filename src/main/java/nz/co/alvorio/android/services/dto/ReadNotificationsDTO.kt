/*
 * Gson request body listing notification ids under the key ids.
 */
package nz.co.alvorio.android.services.dto

import com.google.gson.annotations.SerializedName
import nz.co.alvorio.android.model.TestableAnnotation

@TestableAnnotation
data class ReadNotificationsDTO(
    @SerializedName("ids")
    val ids: List<Int>
)
