/*
 * Builds each coupon view model together with a new repository bound to the application-level
 * context. create checks the requested class against five known types in order with
 * isAssignableFrom and casts the result back to T, and any other class throws
 * IllegalArgumentException.
 */
package coupon.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import appcontext.getAppContext
import couponkey.CouponKeyRepo
import couponkey.CouponKeyViewModel
import app.coupon.list.CouponListRepo
import app.coupon.list.CouponListViewModel
import ecoupon.ECouponRepo
import ecoupon.ECouponViewModel
import mycoupon.CollectedCouponRepo
import mycoupon.CollectedCouponViewModel

class CouponMainViewModelFactory(
    context: Context
) : ViewModelProvider.Factory {

    /**
     * Resolved once when the factory is built and shared by every repository it creates.
     */
    val appContext = context.applicationContext.getAppContext()

    /**
     * The unchecked cast holds for exact class requests because each branch returns the type it
     * tested for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts supertypes, so a request for ViewModel itself would
            // match this first branch.
            modelClass.isAssignableFrom(CouponMainViewModel::class.java) -> {
                CouponMainViewModel(
                    repo = CouponMainRepo(context = appContext)
                )
            }

            modelClass.isAssignableFrom(CouponListViewModel::class.java) -> {
                CouponListViewModel(
                    repo = CouponListRepo(context = appContext)
                )
            }

            modelClass.isAssignableFrom(CollectedCouponViewModel::class.java) -> {
                CollectedCouponViewModel(
                    repo = CollectedCouponRepo(context = appContext)
                )
            }

            modelClass.isAssignableFrom(ECouponViewModel::class.java) -> {
                ECouponViewModel(
                    repo = ECouponRepo(context = appContext)
                )
            }

            modelClass.isAssignableFrom(CouponKeyViewModel::class.java) -> {
                CouponKeyViewModel(
                    repo = CouponKeyRepo(context = appContext)
                )
            }

            else -> {
                // An unrecognized class fails at once instead of producing a wrong view model.
                throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
            }
        } as T
    }

}
