package profile

// Callback that ignores the given text.
internal val EmptyStringHandler: (String) -> Unit = { _ -> }
