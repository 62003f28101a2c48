package app.membercard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class MemberCardViewModel : ViewModel() {

    /**
     * The repository is created lazily on first access of repo.
     */
    private val repo by lazy { MemberApiRepository() }

    /** The card image ("" for the bundled card). */
    val cardUrl = MutableLiveData<String>()

    init {
        viewModelScope.launch { cardUrl.value = repo.getMemberCardMemberInfo()?.get("cardImageUrl")?.asString.orEmpty() }
    }
}
