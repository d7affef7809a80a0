package androidx.activity.result;

/**
 * Not a class of the activity library, whose package only lends it its name: a small holder that
 * the view-model switch gives a view model in place of the repository or controller it works
 * with (the newsletter sheet gets the user repository, the tracking screen the tracking
 * controller). The view models only keep it; no member of it is called yet.
 */
public final class k_2 {

    public final Object target;

    public k_2(Object target) {
        this.target = target;
    }
}
