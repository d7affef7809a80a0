package app.gotonavigation.actions;

/**
 * One shared LocationState with no data. It is compared by identity because equals is not
 * overridden.
 */
public final class Unknown implements LocationState {
        public static final Unknown instance = new Unknown();
    }
