package app.explore.state

import app.map.search.SearchRequest

/**
 * The location chosen on the search screen that the explore screen starts on (saved state key
 * `locationSearched`), null when explore opens without one; ActionLambda kind 7 hands it to
 * ExploreStateCoroutine.
 */
class ContentEditorHolder(@JvmField val location: SearchRequest?)
