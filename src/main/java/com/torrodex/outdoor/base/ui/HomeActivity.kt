package com.torrodex.outdoor.base.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.batch.android.Batch
import app.navigation3.DeeplinkHandler
import app.navigation3.HiltBaseActivity
import app.animation.SplashExitListener

class HomeActivity : HiltBaseActivity() {

    private var deepLinkUri: Uri? = null
    private var pendingHandler: DeeplinkHandler? = null

    private val viewModel: HomeViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draw the content behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // getSplashScreen exists only from API 31, so older devices keep the default splash exit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setOnExitAnimationListener(SplashExitListener())
        }

        setContent { NavHostScreen(savedInstanceState) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Batch.onNewIntent(this, intent)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // Marks the bundle so a restored onCreate can tell it apart from a fresh start.
        savedInstanceState.putBoolean("RESTORED_KEY", true)
    }

    /**
     * Stores the deep link uri of the intent, if any, then clears the intent.
     */
    override fun onStart() {
        super.onStart()

        intent?.data?.let { uri ->
            this.deepLinkUri = uri
        }

        // onStart runs on every return to the foreground; clearing the intent keeps the same deep
        // link from being stored again.
        setIntent(null)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
