package app.veldato

import android.content.Context
import app.di.factories.StorageFactory
import instabug.core.SdkCore

object VeldaToProvider : () -> Any? {
    override fun invoke(): Any? {
        // Returns null, creating no storage, when the SDK has no context.
        val ctx: Context = SdkCore.getContext() ?: return null
        return StorageFactory.create(ctx, "instabug_crash")
    }
}
