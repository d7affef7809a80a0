package search

/**
 * One line of the search suggestions list: the place name and, when known, its kind.
 */
data class SuggestionItemUi(val title: String, val subtitle: String?)
