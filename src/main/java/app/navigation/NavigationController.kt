package app.navigation

import androidx.navigation.NavHostController

/** The app's root navigation controller (the NavHost's). */
typealias NavigationController = NavHostController
