package app.route.validation

/**
 * Whether the text read from a downloaded route file can be navigated: it must hold something
 * besides whitespace.
 */
fun isValidRouteFile(content: String): Boolean = content.isNotBlank()
