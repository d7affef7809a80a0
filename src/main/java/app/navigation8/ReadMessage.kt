package app.navigation8

import android.content.Context

/**
 * The application context as the DI root hands it out for reading messages (strings) outside any
 * screen (binding 52).
 */
class ReadMessage(val context: Context)
