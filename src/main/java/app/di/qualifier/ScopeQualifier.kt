package app.di.qualifier

/** The qualifier that tells two DI definitions of one type apart. */
typealias ScopeQualifier = org.koin.core.qualifier.Qualifier
