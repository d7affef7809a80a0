/*
 * Factory that creates a new e_2 with argument 5 on each call.
 */
package app.di.factories

import com.instabug.bug.e_2

object BugReportFactory : () -> Any {

    override fun invoke(): Any {
        return e_2(5)
    }
}
