/*
 * Eight zero-argument singletons whose invoke bodies are empty, so passing one as a callback makes
 * that action do nothing. As data objects, each has generated equality and a readable toString
 * naming the object.
 */
package app.hiking.ui

/**
 * No-op callbacks passed to the previews.
 */
internal sealed class UnitAction : () -> Unit {
    data object onBack       : UnitAction() { override fun invoke() {} }
    data object onAddHike    : UnitAction() { override fun invoke() {} }
    data object onCancel     : UnitAction() { override fun invoke() {} }
    data object onRetry      : UnitAction() { override fun invoke() {} }
    data object onClose      : UnitAction() { override fun invoke() {} }
    data object onNext       : UnitAction() { override fun invoke() {} }
    data object onSkip       : UnitAction() { override fun invoke() {} }
    data object onDismiss    : UnitAction() { override fun invoke() {} }
}
