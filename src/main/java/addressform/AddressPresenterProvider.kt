package addressform

import android.app.Activity

/**
 * Gives an address form its presenter, built on first use for [activity]'s language ([index] 26:
 * address form, 29: billing address form).
 */
class AddressPresenterProvider(
    private val index: Int,
    private val activity: Activity,
) : () -> AddressPresenter {
    override fun invoke(): AddressPresenter = AddressPresenter(locale = activity.resources.configuration.locales[0])
}
