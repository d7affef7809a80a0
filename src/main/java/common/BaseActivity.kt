package common

import androidx.activity.ComponentActivity

/**
 * Base of the member SDK's account screens built on Compose: each screen sets its own content in
 * onCreate.
 */
open class BaseActivity : ComponentActivity()
