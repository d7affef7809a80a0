package graph

/** Steps through a tree. */
object Walk {
    /** From a node to its first child, or null at a leaf. */
    @JvmField
    val children: (Node) -> Node? = { node -> node.children.firstOrNull() }
}
