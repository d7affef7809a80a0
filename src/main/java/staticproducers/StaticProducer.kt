package staticproducers

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Creation extras for a view model that reads nothing from its screen ([index] 18: the billing
 * address form, which edits the member's one billing address).
 */
class StaticProducer(private val index: Int) : () -> CreationExtras {
    override fun invoke(): CreationExtras = CreationExtras.Empty
}
