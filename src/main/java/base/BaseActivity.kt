package base

import androidx.activity.ComponentActivity

/**
 * Base of the member SDK's membership screens: a Compose host, each screen setting its own
 * content in onCreate.
 */
open class BaseActivity : ComponentActivity()
