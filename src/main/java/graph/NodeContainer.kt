package graph

/** A tree with a root; resolve gives the node that stands for the given one. */
interface NodeContainer {
    val root: Node

    fun resolve(node: Node, deep: Boolean): Node
}
