package app.di4

import instabug.core.SdkCore

internal object SdkCoreProvider : () -> Any? {
    override fun invoke(): Any {
        // Reads SdkCore's context on every call rather than capturing it once.
        return SdkCore.getContext()
    }
}
