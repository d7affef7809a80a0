package app.di.factory

/** A view-model factory that builds view models from the DI container's definitions. */
typealias InjectedViewModelFactory = org.koin.androidx.viewmodel.factory.KoinViewModelFactory
