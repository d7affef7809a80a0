package baseactivity

import androidx.activity.ComponentActivity

/**
 * Base of the member SDK's account screens: a Compose host, each screen setting its own content
 * in onCreate.
 */
open class BaseComposeActivity : ComponentActivity()
