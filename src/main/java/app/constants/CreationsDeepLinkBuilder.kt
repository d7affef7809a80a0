package app.constants

import s4.y_2

/**
 * b is assigned the creations deep link before a() is called.
 */
val invokeBuilder: (y_2) -> Unit = { builder: y_2 ->
            builder.b = "sampleapp://app.example/creations"
            builder.a()
        }
