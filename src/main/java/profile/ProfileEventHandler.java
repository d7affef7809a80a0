/*
 * Routes one ProfileEvent to the matching callback. invoke casts the event, create copies all six
 * callbacks into a fresh instance holding that event, and invokeSuspend picks the callback and
 * returns Unit without suspending. OpenBottomSheet is matched by type, and the five ProfileAction
 * constants are matched by equality.
 */
package profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProfileEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onCourseClick;
    public final Function0 onEditClick;
    public final Function0 onHelpClick;
    public final Function0 onLogoutClick;
    public final Function0 onSettingsClick;
    public final Function0 onShareClick;
    /**
     * Set only by create; an instance built directly by the constructor has a null event, and
     * invokeSuspend then dispatches nothing.
     */
    public Object event;

    /**
     * After the course callback, the parameters come in the order edit, settings, share, help,
     * logout, which is not the field declaration order; create passes the callbacks in this same
     * order when copying.
     */
    public ProfileEventHandler(Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Continuation continuation) {
        super(2, continuation);
        this.onCourseClick = function1;
        this.onEditClick = function0;
        this.onSettingsClick = function02;
        this.onShareClick = function03;
        this.onHelpClick = function04;
        this.onLogoutClick = function05;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileEventHandler profileEventHandler = new ProfileEventHandler(this.onCourseClick, this.onEditClick, this.onSettingsClick, this.onShareClick, this.onHelpClick, this.onLogoutClick, continuation);
        profileEventHandler.event = obj;
        return profileEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileEventHandler) create((ProfileEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ProfileEvent profileEvent = (ProfileEvent) this.event;
        // The type test comes first, so any OpenBottomSheet passes its course id, null included,
        // to onCourseClick.
        if (profileEvent instanceof OpenBottomSheet) {
            String str = ((OpenBottomSheet) profileEvent).courseId;
            this.onCourseClick.invoke(str);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(profileEvent, ProfileAction.edit)) {
            this.onEditClick.invoke();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(profileEvent, ProfileAction.settings)) {
            this.onSettingsClick.invoke();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(profileEvent, ProfileAction.share)) {
            this.onShareClick.invoke();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(profileEvent, ProfileAction.help)) {
            this.onHelpClick.invoke();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(profileEvent, ProfileAction.logout)) {
            this.onLogoutClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
