/*
 * Renders the newsletter consent sheet through SettingsComposables.showConfirmSheet in variants
 * picked by kind, exposed as four shared companion instances. Each variant first checks whether
 * the composer may skip, and if so it skips to the group end. Otherwise kinds 1 and up read their
 * texts through the composer and pass two EmptySlot callbacks, so the sheet's actions do nothing.
 */
package app.battery

import app.create.support.AppUtils
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.settings.SettingsComposables
import app.utils.SharedUtils
import com.torrodex.quechuafinder.R
import kotlin.jvm.internal.Lambda

/**
 * Newsletter consent content — title, subtitle and confirm button, in several variants chosen by kind.
 */
class NewsletterConsentContent(val kind: Int) : Lambda<Unit>(2), (UiComposer, Int) -> Unit {
    /**
     * Runtime entry point; forwards to render.
     */
    override fun invoke(composer: UiComposer, info: Int) {
        render(composer, info)
    }

    fun render(composer: UiComposer, info: Int) {
        when (kind) {
            0 -> {
                // Kind 0 draws nothing either way; it only skips the group when the masked flags
                // equal 2 and the composer is skipping.
                if ((info and 0xb) == 2) {
                    val skipComposer = composer as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                    }
                }
            }
            1 -> {
                if ((info and 0xb) == 2) {
                    val skipComposer = composer as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        // Returning here keeps the resource reads and the sheet call out of a
                        // skipped group.
                        return
                    }
                }
                val title = SharedUtils.getStringResource(R.string.consent_newsletter_title, composer)
                val subtitle = SharedUtils.getStringResource(R.string.consent_newsletter_subtitle, composer)
                val confirmText = SharedUtils.getStringResource(R.string.consent_newsletter_done_button, composer)
                // Only this variant loads the ill_newsletter painter; kinds 2 and above pass null
                // in that slot.
                val imageResource = AppUtils.painterResource(R.drawable.ill_newsletter, composer)
                // Default and Alternate fill both callback slots, and the sixth argument is null
                // in every variant.
                SettingsComposables.showConfirmSheet(
                    title, subtitle, confirmText, EmptySlot.Default, EmptySlot.Alternate, null, imageResource,
                    composer, 2124800, 32
                )
            }
            2 -> {
                if ((info and 0xb) == 2) {
                    val skipComposer = composer as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                SettingsComposables.showConfirmSheet(
                    SharedUtils.getStringResource(R.string.consent_newsletter_title, composer),
                    SharedUtils.getStringResource(R.string.consent_newsletter_subtitle, composer),
                    SharedUtils.getStringResource(R.string.consent_newsletter_done_button, composer),
                    EmptySlot.Secondary, EmptySlot.Tertiary, null, null, composer, 27648, 96
                )
            }
            else -> {
                if ((info and 0xb) == 2) {
                    val skipComposer = composer as UiComposerImpl
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 3, any higher kind and any negative kind use the literal "Short title"
                // instead of the title resource, while keeping the resource subtitle and button
                // text.
                SettingsComposables.showConfirmSheet(
                    "Short title",
                    SharedUtils.getStringResource(R.string.consent_newsletter_subtitle, composer),
                    SharedUtils.getStringResource(R.string.consent_newsletter_done_button, composer),
                    EmptySlot.Quaternary, EmptySlot.Quinary, null, null, composer, 27654, 96
                )
            }
        }
    }

    /**
     * Four shared instances, one for each kind from 0 to 3; WithIllustration is the only one that
     * passes an image.
     */
    companion object {
        @JvmField
        val Empty = NewsletterConsentContent(0)
        @JvmField
        val WithIllustration = NewsletterConsentContent(1)
        @JvmField
        val WithoutIllustration = NewsletterConsentContent(2)
        @JvmField
        val ShortTitle = NewsletterConsentContent(3)
    }
}
