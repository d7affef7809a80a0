/*
 * Does nothing when invoked, so the StringBuilder it is given stays unchanged.
 */
package threads

private object EmptyBuilderAction : (StringBuilder) -> Unit {

    override fun invoke(builder: StringBuilder): Unit = Unit
}
