package app.screens

import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import baseactivity.invokeComposable
import browser.BrowserTabArgs
import com.torrodex.outdoor.core.ui.browsertab.BrowserTabViewModel
import kotlinx.coroutines.flow.StateFlow

/**
 * The in-app browser destination (`browser?url=...&COLOR_ARGUMENT=...`): [BrowserTabScreen] in the
 * (composer, changed, defaults) call form the graph's registrar uses; bit 2 of defaults leaves the
 * view model to Hilt.
 */
object NavigatorScreen {
    fun show(
        modifier: Modifier,
        viewModel: BrowserTabViewModel?,
        onBack: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        invokeComposable({
            if (viewModel == null || (defaults and 2) != 0) {
                BrowserTabScreen(modifier, onBack = onBack)
            } else {
                BrowserTabScreen(modifier, viewModel, onBack)
            }
        }, composer, 0)
    }
}

/**
 * Plain form of the browser tab screen (its lowered lines stand in the merged
 * app/surveys/AppHelpersKt.java; its effect, observer and placeholder stand nowhere): the page of
 * the view model's arguments opens in a browser tab in the given toolbar colour; when the user
 * comes back from the tab (the screen resumes), or when no browser can open it, [onBack] leaves
 * the destination. The screen itself is an empty placeholder.
 */
@Composable
fun BrowserTabScreen(
    modifier: Modifier = Modifier,
    viewModel: BrowserTabViewModel = hiltViewModel(),
    onBack: () -> Unit,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    @Suppress("UNCHECKED_CAST")
    val args by (viewModel.tabState as StateFlow<BrowserTabArgs>).collectAsState()
    val context = LocalContext.current
    val opened = rememberSaveable { mutableStateOf(false) }
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            // Left after the resume has reached every observer (the NavController among them).
            if (event == Lifecycle.Event.ON_RESUME && opened.value) Handler(Looper.getMainLooper()).post(onBack)
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
    LaunchedEffect(args) {
        if (opened.value) return@LaunchedEffect
        val builder = CustomTabsIntent.Builder()
        args.color?.let { builder.setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(it).build()) }
        try {
            builder.build().launchUrl(context, Uri.parse(args.url))
            opened.value = true
        } catch (e: ActivityNotFoundException) {
            onBack()
        }
    }
    Box(modifier)
}
