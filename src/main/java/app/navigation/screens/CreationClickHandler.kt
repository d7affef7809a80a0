/*
 * Adapts a CreationsViewModel to a one-argument creation callback, with kind choosing the
 * reflective name and signature. Invoking it never runs work inline. Kind 0 logs the creation and
 * launches CreationEffectHandler in viewModelScope. Any other kind launches LastSyncTimeEffect,
 * and only when the GPX download feature flag is enabled.
 */
package app.navigation.screens

import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import app.config2.FeatureFlag
import app.config2.PhotoLimitConfig
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import logging.LoggerHolder
import creation.CreationUiModel

/** Bound reference to the view model's click or long-click handler, chosen by [kind]. */
class CreationClickHandler(val kind: Int, model: CreationsViewModel) : FunctionReferenceImpl(
    1,
    model,
    CreationsViewModel::class.java,
    if (kind != 1) "onCreationClicked" else "onCreationLongClicked",
    if (kind != 1) "onCreationClicked(Lcom/torrodex/outdoor/create/ui/home/model/CreationUiModel;)V" else "onCreationLongClicked(Lcom/torrodex/outdoor/create/ui/home/model/CreationUiModel;)V",
    0
), (CreationUiModel) -> Any? {
    override fun invoke(creation: CreationUiModel) {
        when (this.kind) {
            0 -> {
                val viewModel = this.receiver as CreationsViewModel
                LoggerHolder.logger.log("Creation clicked: $creation")
                viewModel.viewModelScope.launch(block = CreationEffectHandler(viewModel, creation))
            }
            else -> {
                val viewModel = this.receiver as CreationsViewModel
                // The feature repository must be a PhotoLimitConfig here, or the cast throws
                // ClassCastException.
                val config = viewModel.featureRepository as PhotoLimitConfig
                val flag = FeatureFlag.ENABLE_CREATION_GPX_DOWNLOAD
                val enabled = config.defaultConfig.isEnabled(flag)
                // A null flag value counts as disabled, so nothing is launched.
                if (enabled != null && enabled) {
                    viewModel.viewModelScope.launch(block = LastSyncTimeEffect(viewModel, creation))
                }
            }
        }
    }
}
