/*
 * Gson-mapped wrapper holding a section with its order id and order number, all nullable.
 */
package gm.passion.app.models.dto

import com.google.gson.annotations.SerializedName

data class SectionWrapperDTO(
    @SerializedName("section_order_id")
    val sectionOrderId: String?,
    val order_number: Int?,
    val section: SectionDTO?
)
