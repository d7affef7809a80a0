package app.map.search

import androidx.navigation.NavController

/** The route table's action [NavigateAction] for [id], for callers that give the navigator first. */
fun NavigationLambda(navigator: NavController, id: Int): () -> Unit = NavigateAction(id, navigator)
