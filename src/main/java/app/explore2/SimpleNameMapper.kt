package app.explore2

/**
 * Uses the input's runtime class, so subclasses report their own name.
 */
val simpleNameMapper: (MachineInput) -> String = { input ->
    input.javaClass.simpleName
}
