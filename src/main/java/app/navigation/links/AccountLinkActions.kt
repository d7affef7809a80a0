package app.navigation.links

import androidx.navigation.NavController
import app.map.search.NavigationLambda

/**
 * The two-argument form of [AccountLinkLambda] that the graph's registrar calls: the route table's
 * action [id], the same table as app.map.search.NavigationLambda.
 */
fun AccountLinkLambda(navigator: NavController, id: Int): () -> Unit = NavigationLambda(navigator, id)
