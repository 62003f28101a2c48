/*
 * One radio-group listener class serves four settings screens: each public constructor pairs its
 * fragment with a fixed type code from 0 to 3, and onCheckedChanged branches on that code and
 * casts the stored fragment back to its own class. Code 0 only switches the pickup screen between
 * name and area search. Codes 1 and 3 store a new currency or language, reset app state, log a
 * select event, raise a refresh flag and restart through AppNavigator. Code 2 saves the email
 * language preference, logs it and sends the notification setting to the API, with the
 * subscription kept in the fragment's disposables. Codes 1, 2 and 3 act only when the chosen value
 * differs from the stored one.
 */
package retailstore

import android.widget.RadioButton
import android.widget.RadioGroup

import com.torlanix.px.selectstore.pickuplist.RetailStorePickupMainFragment
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.switchCurrency.SwitchCurrencyFragment
import com.torlanix.switchemaillang.SwitchEmailLangFragment
import com.torlanix.switchlang.SwitchLangFragment

import analytics.AnalyticsTracker
import app.R
import config.ContentTypeLabels
import currency.CurrencyConfig
import navigation.AppNavigator
import h4.AppContextProvider
import refresh.NewVersionRefreshFlag
import refresh.RefreshFlag
import subscriber.EmailSettingSubscriber
import util.AppStateHelper
import util.SchedulerTransformer

/**
 * The type code decides which cast onCheckedChanged makes on origin, so the private constructor
 * stays hidden and each public constructor fixes a code that matches its fragment class.
 */
class CheckedChangeListener private constructor(
    private val type: Int,
    private val origin: Any
) : RadioGroup.OnCheckedChangeListener {

    constructor(fragment: RetailStorePickupMainFragment) : this(0, fragment)

    constructor(fragment: SwitchCurrencyFragment) : this(1, fragment)

    constructor(fragment: SwitchEmailLangFragment) : this(2, fragment)

    constructor(fragment: SwitchLangFragment) : this(3, fragment)

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The else branch covers code 3, the only other code a constructor can produce.
        when (type) {
            0 -> {
                val fragment = origin as RetailStorePickupMainFragment
                // Any id other than the name button, including -1 when the group is cleared,
                // selects area search.
                if (checkedId == R.id.retail_store_pickup_switch_store_name) {
                    fragment.switchSearchType(RetailStorePickupMainFragment.SearchType.Name)
                } else {
                    fragment.switchSearchType(RetailStorePickupMainFragment.SearchType.Area)
                }
            }
            1 -> {
                val fragment = origin as SwitchCurrencyFragment
                // RadioGroup passes -1 when the selection is cleared, and that case does nothing.
                if (checkedId > -1) {
                    // Each button's tag must hold the currency code as a String; a null or
                    // non-String tag makes the cast throw.
                    val currencyCode = group.findViewById<RadioButton>(checkedId).tag as String
                    // Picking the currency that is already set does nothing, so there is no reset,
                    // no event and no restart.
                    if (currencyCode != fragment.mLocaleConfig.currency) {
                        // The new code is stored before the reset, the analytics call and the
                        // restart run.
                        fragment.mLocaleConfig.currency = currencyCode
                        AppStateHelper.reset(fragment.requireContext())
                        AnalyticsTracker.getInstance().logSelectEvent(
                            fragment.getString(R.string.fa_view_type_switch_currency),
                            currencyCode,
                            AppContextProvider.currentCurrency(CurrencyConfig(fragment.requireContext())),
                            fragment.getString(R.string.fa_view_type_switch_currency),
                            null,
                            null
                        )
                        (if (ContentTypeLabels.Helper.isNewVersion()) NewVersionRefreshFlag.instance else RefreshFlag.instance)
                            .setNeedRefresh(true)
                        val context = fragment.context
                        // A detached fragment has no context, so the restart is skipped but the
                        // new currency stays stored.
                        if (context != null) {
                            AppNavigator.restart(context)
                        }
                    }
                }
            }
            2 -> {
                val fragment = origin as SwitchEmailLangFragment
                if (checkedId > -1) {
                    val emailLangType = group.findViewById<RadioButton>(checkedId).tag as String
                    // The context check comes before any work, because requireContext below throws
                    // on a detached fragment.
                    if (emailLangType != fragment.getEmailLangPreferences().getEmailLangType() && fragment.context != null) {
                        val preferences = fragment.getEmailLangPreferences()
                        // commit writes synchronously, so the stored value is already saved when
                        // onPreferenceChanged runs with the same key.
                        preferences.sharedPreferences.edit().putString("com.torlanix.email.lang.type", emailLangType).commit()
                        preferences.onPreferenceChanged("com.torlanix.email.lang.type", preferences.sharedPreferences)
                        AnalyticsTracker.getInstance().logSelectEvent(
                            fragment.getString(R.string.fa_view_type_switch_notification_language),
                            emailLangType,
                            AppContextProvider.emailLanguage(CurrencyConfig(fragment.requireContext()), emailLangType),
                            fragment.getString(R.string.fa_view_type_switch_notification_language),
                            null,
                            null
                        )
                        // With no notification data in the view model, no request is sent, though
                        // the local preference has already changed.
                        fragment.notificationViewModel.getEmailNotificationData()?.let { data ->
                            val shopId = ContentTypeLabels.Helper.getShopId()
                            // subscribeWith returns the subscriber itself, which is added to the
                            // composite so it is disposed along with the fragment's other
                            // subscriptions.
                            val emailSettingSubscriber = TorlaNixApiClient.instance.service
                                .updateEmailNotificationSetting(shopId, data)
                                .compose(SchedulerTransformer())
                                .subscribeWith(EmailSettingSubscriber(fragment))
                            fragment.disposableManager.compositeDisposable.add(emailSettingSubscriber)
                        }
                    }
                }
            }
            else -> {
                val fragment = origin as SwitchLangFragment
                if (checkedId > -1) {
                    // One config instance is used for reading, writing and the analytics value, so
                    // all three see the same language state.
                    val currencyConfig = CurrencyConfig(fragment.requireContext())
                    val langCode = group.findViewById<RadioButton>(checkedId).tag as String
                    if (langCode != currencyConfig.getLanguage()) {
                        currencyConfig.setLanguage(langCode)
                        AppStateHelper.reset(fragment.requireContext())
                        AnalyticsTracker.getInstance().logSelectEvent(
                            fragment.getString(R.string.fa_view_type_switch_language),
                            langCode,
                            AppContextProvider.currentLanguage(currencyConfig),
                            fragment.getString(R.string.fa_view_type_switch_language),
                            null,
                            null
                        )
                        (if (ContentTypeLabels.Helper.isNewVersion()) NewVersionRefreshFlag.instance else RefreshFlag.instance)
                            .setNeedRefresh(true)
                        AppNavigator.restart(fragment.context)
                    }
                }
            }
        }
    }
}
