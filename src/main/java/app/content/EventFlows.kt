package app.content

object EventFlows {
    // Press callback used when none is given to detectGestures.
    @JvmField
    val defaultOptions = DispatchOptions(3, null)

    // Consumes every change until no pointer is pressed any more.
    @JvmStatic
    suspend fun awaitEvents(source: s1.p0) {
        var nextPage = source.a(s1.j_2.Main)
        while (true) {
            nextPage.a.forEach { it.a() }
            // The page just consumed is checked, so the loop ends only after consuming a page in
            // which no change has d set.
            if (nextPage.a.none { it.d }) break
            nextPage = source.a(s1.j_2.Main)
        }
    }

    // Waits until every change of one event passes the chosen check and returns the first change.
    @JvmStatic
    suspend fun awaitFirstEvent(source: s1.p0, useReady: Boolean, stage: s1.j_2): s1.y_2 {
        var nextPage = source.a(stage)
        while (true) {
            val events = nextPage.a
            val unmatched = events.any { if (useReady) !p00.a_2.o(it) else !p00.a_2.p(it) }
            // This reads events[0] without checking for an empty page; an empty page passes the
            // check above and indexing it throws.
            if (!unmatched) return events[0]

            nextPage = source.a(stage)
        }
    }

    @JvmStatic
    suspend fun awaitFirstEventWithDefaults(source: s1.p0, useReady: Boolean = true, stage: s1.j_2 = s1.j_2.Main): s1.y_2 {
        return awaitFirstEvent(source, useReady, stage)
    }

    @JvmStatic
    suspend fun detectGestures(scope: s1.c0_2, first: uh.h_2? = null, onPress: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> = defaultOptions, onTap: kotlin.jvm.functions.Function1<Any?, Any?>? = null) {
        yz.h_2.v(Buffer(scope, null, first, null, onTap, onPress))
    }

    // Returns the first change once all changes pass the final check, or null when the gesture is given up.
    @JvmStatic
    suspend fun awaitFinalState(source: s1.p0, stage: s1.j_2): s1.y_2? {
        var nextPage = source.a(stage)
        while (true) {
            val events = nextPage.a
            if (events.all { p00.a_2.q(it) }) return events[0]

            // Giving up is checked before the Final-stage read, so a gesture rejected here reads
            // no further page.
            if (events.any { it.b() || p00.a_2.B(it, source.f.t, source.c()) }) return null

            val nextPage2 = source.a(s1.j_2.Final)
            val events2 = nextPage2.a
            if (events2.any { it.b() }) return null

            nextPage = source.a(stage)
        }
    }
}
