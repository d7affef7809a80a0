package app.di.factories

import android.content.Context
import instabug.core.SdkCore

object ApplicationContextProvider : () -> Context {
    /**
     * Nothing is cached here; every call asks SdkCore for the context again.
     */
    override fun invoke(): Context = SdkCore.getApplicationContext()
}
