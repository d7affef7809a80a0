package topbar

/**
 * The receiver of a top bar's navigation icon content: the search top bar (searchbar.TopBarContent)
 * draws its navigation icon with this scope before the search field.
 */
object TopBarScope
