/*
 * ViewModel that only carries the repository it is built with.
 */
package ecoupon

import androidx.lifecycle.ViewModel

class ECouponViewModel(val repo: ECouponRepo) : ViewModel()
