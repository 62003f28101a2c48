package com.torlanix.shop

import android.app.Application
import appcore.AppSingleton
import com.torlanix.retrofit.ShopApi

open class ShopApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppSingleton.getInstance().init(this)
        ShopApi.install()
    }
}
