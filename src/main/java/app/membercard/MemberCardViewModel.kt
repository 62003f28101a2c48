package app.membercard

import androidx.lifecycle.ViewModel

class MemberCardViewModel : ViewModel() {

    /**
     * The repository is created lazily on first access of instance.
     */
    private val instance by lazy { MemberApiRepository() }

}
