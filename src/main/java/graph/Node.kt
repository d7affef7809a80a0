package graph

/** A node of a tree, with its child nodes in order. */
class Node(val children: List<Node> = emptyList())
