/*
 * Reply with the member's collection ids under data.memberCollectionIdList; any level may be null.
 */
package com.torlanix.data.model.memberzone

data class MemberCollectionIdResponse(
    val returnCode: String? = null,
    val message: String? = null,
    val data: MemberCollectionIdData? = null,
)

data class MemberCollectionIdData(
    val memberCollectionIdList: List<String>? = null,
)
