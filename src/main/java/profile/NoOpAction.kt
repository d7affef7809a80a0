package profile

// Every variant does nothing.
class NoOpAction(variant: Int) : () -> Unit {

    /**
     * variant is never stored, so every instance behaves the same.
     */
    override fun invoke() {
    }

}
