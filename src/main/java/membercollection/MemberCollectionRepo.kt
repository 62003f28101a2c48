package membercollection

import app.api.coroutine.WebApiClient
import login.LoginManager
import settings.AppSettings

class MemberCollectionRepo {

    /**
     * The member collections the signed-in member belongs to; signed out there are none.
     */
    suspend fun fetchMemberCollectionIdList(): List<String> {
        val memberId = LoginManager.memberId ?: return emptyList()
        return WebApiClient.getMemberCollectionIds(AppSettings.getShopId(), memberId)
            .data?.memberCollectionIdList ?: emptyList()
    }
}
