package app.select

import app.timing.delayFor
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to the timeout clause's register function: completes at once when the
 * timeout is not positive, otherwise schedules the timeout on the runner's context.
 */
public class SelectRegisterFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val clause = p1 as TimeoutClause
    val target = p2 as SelectTarget
    val timeoutMillis: Long = clause.timeoutMillis
    // A non-positive timeout selects at once by setting the result, and nothing is scheduled.
    if (timeoutMillis <= 0L) {
      (target as SelectRunner).result = Unit
    } else {
      // When the delay elapses, this tries to select this clause with Unit as the result.
      val onTimeout = Runnable { target.trySelect(clause, Unit) }
      val runner = target as SelectRunner
      val context = runner.context
      // The handle from scheduling is stored on the runner so the pending timeout can be disposed
      // later.
      runner.disposableHandle = delayFor(context).scheduleTimeout(timeoutMillis, onTimeout, context)
    }
    return Unit
  }
  
  companion object {
    @JvmField
    public val REGISTER: SelectRegisterFunction = SelectRegisterFunction(3, TimeoutClause::class.java, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0)
  }
}
