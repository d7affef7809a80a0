package app.data

import app.auth2.LoginViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

class SettingsProvider : Function0<LoginViewModel2> {

    /**
     * Blocks the caller until Koin resolves a LoginViewModel2 on the main dispatcher (inline when already on the main thread).
     */
    override fun invoke(): LoginViewModel2 =
        runBlocking(
            context = Dispatchers.Main.immediate
        ) {
            GlobalContext.get().get()
        }

    companion object {
        val instance = SettingsProvider()
    }
}
