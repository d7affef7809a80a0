package common

import androidx.activity.ComponentActivity

/**
 * Base of the member SDK's view-based and modal screens: a Compose host, each screen setting its
 * own content in onCreate.
 */
open class BaseActivity : ComponentActivity()
