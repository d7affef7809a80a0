package com.torrodex.outdoor.base.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.batch.android.Batch
import app.navigation3.DeeplinkHandler
import app.navigation3.HiltBaseActivity
import app.di2.OutdoorApplicationBase
import app.animation.SplashExitListener
import app.di2.AppComponentImpl
import app.navigation3.HomeScreenKt
import app.ui6.ActionLambda
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import androidx.lifecycle.viewModelScope
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs3.MarkTutorialSeen
import app.prefs3.dataStore
import app.navigation3.UnknownDeeplinkHandler
import app.navigation3.HomeSessionStateEmitter
import app.navigation3.HomeFlagCollector
import app.navigation3.DeeplinkIntentListener
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.foundation.isSystemInDarkTheme
import app.vitamin.LocalThemeColors
import app.vitamin.ThemeColors
import androidx.core.util.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeActivity : HiltBaseActivity() {

    var deepLinkUri: Uri? = null
    lateinit var deepLinkNavController: DeeplinkHandler

    private val viewModel: HomeViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Member injection: the deep-link handler reports opened links to Adjust through the
        // application component.
        deepLinkNavController = DeeplinkHandler(((application as OutdoorApplicationBase).generatedComponent() as AppComponentImpl).getGmsCommon())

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

    /**
     * The app's root: a bottom-sheet aware NavHost. When the splash is done, a restored activity
     * replays its saved navigation and a pending deep link is opened (ActionLambda kind 6).
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    @Composable
    private fun NavHostScreen(savedInstanceState: Bundle?) {
        val bottomSheetNavigator = rememberBottomSheetNavigator()
        val navHostController = rememberNavController(bottomSheetNavigator)
        // An unknown link is reported through the home view model (UnknownDeeplinkHandler).
        @Suppress("UNCHECKED_CAST")
        val onUnknownDeepLink: (Any?) -> Unit = {
            viewModel.viewModelScope.launch(block = UnknownDeeplinkHandler(viewModel, it.toString(), null) as suspend CoroutineScope.() -> Unit)
        }
        val onSplashDone = ActionLambda(this, savedInstanceState, onUnknownDeepLink, navHostController, 6)
        // Once the splash is done, a session the app left running (a recording or a route
        // navigation) is opened again through the home view model's events (HomeSessionStateEmitter),
        // and so is the newsletter opt-in sheet when the catch-up check asks for it (HomeFlagCollector).
        // The tutorial (skipped, completed, or left by its login or "continue without an account") is marked seen.
        @Suppress("UNCHECKED_CAST")
        val onHomeShown = {
            viewModel.viewModelScope.launch { dataStore.edit(MarkTutorialSeen(2, null) as suspend (MutablePreferences) -> Unit) }
            onSplashDone.invoke()
            viewModel.viewModelScope.launch { HomeSessionStateEmitter(viewModel)(this) }
            viewModel.viewModelScope.launch { HomeFlagCollector(viewModel)(this) }
        }
        // Links of intents that reach the running activity (onNewIntent) are routed the same way.
        DisposableEffect(Unit) {
            @Suppress("UNCHECKED_CAST")
            val listener = DeeplinkIntentListener(this@HomeActivity, navHostController, onUnknownDeepLink) as Consumer<Intent>
            addOnNewIntentListener(listener)
            onDispose { removeOnNewIntentListener(listener) }
        }
        // The design system's colour scheme for every screen of the graph (ThemeColors.LocalColorScheme
        // has no default): the dark one in night mode, as the theme wrapper of the merged
        // app/util3/AppHelpers.kt (AppThemeWrapper) chooses.
        val colors = if (isSystemInDarkTheme()) ThemeColors.DarkColorScheme else ThemeColors.LightColorScheme
        CompositionLocalProvider(LocalThemeColors provides colors) {
            HomeScreenKt.homeScreen(bottomSheetNavigator, navHostController, Modifier, viewModel, onHomeShown, currentComposer, 0, 0)
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
