package app.membercard

import app.api.coroutine.getCmsMemberCardMemberInfo

/**
 * The member card's server data.
 */
class MemberApiRepository {

    suspend fun getMemberCardMemberInfo(shopId: Int) = getCmsMemberCardMemberInfo(shopId)
}
