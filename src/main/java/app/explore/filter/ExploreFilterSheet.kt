package app.explore.filter

import kotlinx.collections.immutable.persistentListOf
import routes.FiltersUiModel

/** No filter: every sport, difficulty, duration and length (the explore screen's erase). */
val noFilters: FiltersUiModel = FiltersUiModel(null, persistentListOf<Any>(), persistentListOf<Any>(), persistentListOf<Any>())
