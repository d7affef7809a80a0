package androidx.activity

// Runs one of two callbacks on [d]: c() when [c] is 0, b() otherwise.
class q_2(
    val d: u_2,
    val c: Int
) : Function0<Unit> {
    /**
     * Any non-zero c, including negative values, takes the b() branch.
     */
    override fun invoke() {
        if (c == 0) this.d.c()
        else this.d.b()
    }
}
