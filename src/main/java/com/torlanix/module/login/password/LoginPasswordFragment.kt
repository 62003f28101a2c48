package com.torlanix.module.login.password

import androidx.fragment.app.Fragment

/** The password step of sign-in. */
class LoginPasswordFragment : Fragment() {

    companion object {
        /** Touching this loads the class (and its companion) ahead of the password action. */
        const val CLASS_INIT = 0
    }
}
