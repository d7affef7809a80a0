/*
 * Exposes one of three relationship loaders of a RouteDownloadDao as a Kotlin one-argument
 * function, so code that accepts a Function1 can run the load; each call returns Unit.
 */
package app.route2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import androidx.collection.ArrayMap;

import androidx.collection.LongSparseArray;


public final class ConsumerAdapter implements Function1 {
    public final int classId;
    public final RouteDownloadDao dao;

    public ConsumerAdapter(RouteDownloadDao dao, int classId) {
        this.classId = classId;
        this.dao = dao;
    }

    // classId selects which relationship loader of the DAO receives the argument
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0:
                this.dao.loadRouteSheets((ArrayMap) obj);
                return unit;
            case 1:
                this.dao.loadRouteDownloads((ArrayMap) obj);
                return unit;
            default:
                // Reached for every classId other than 0 and 1; the argument must then be a
                // LongSparseArray, or the cast throws ClassCastException.
                this.dao.loadSheetImages((LongSparseArray) obj);
                return unit;
        }
    }
}
