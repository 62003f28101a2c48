/*
 * Reply giving the member's CRM tier: card id and card name, either of which may be null.
 */
package com.torlanix.data.model.memberzone

data class CrmMemberTierData(
    val ReturnCode: String? = null,
    val Message: String? = null,
    val Data: CrmMemberTier? = null,
)

data class CrmMemberTier(
    val MemberCardId: Long? = null,
    val MemberCardName: String? = null,
)
