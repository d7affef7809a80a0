/*
 * Maps each effect to the simple name of its runtime class, without the package.
 */
package app.explore2

val simpleNameMapper: (app.explore.Effect) -> String = { input ->
    input.javaClass.simpleName
}
