package app.viewmodel

/** A view model held by an activity's view-model store. */
typealias ActivityViewModel = androidx.lifecycle.ViewModel
