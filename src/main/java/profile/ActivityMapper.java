/*
 * Converts one Activity2 into an ActivityUi as a suspend lambda that never suspends. invoke casts
 * its arguments and calls create to get a fresh instance holding the activity in input, then runs
 * invokeSuspend. That step copies the identifiers, title, date and image, maps the sport type by
 * position, and flattens the optional stats into nullable fields.
 */
package profile;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import activity.model.Activity2;
import activity.model.ActivityStats;
import route2.SportType;
import kotlinx.datetime.DateTimePeriod;
import kotlinx.datetime.Instant;
import ui.model.ActivityUi;

public final class ActivityMapper extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the Activity2 being mapped; only create sets it, and invokeSuspend casts it, so it
     * must be an Activity2 before invokeSuspend runs.
     */
    public Object input;

    public ActivityMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActivityMapper activityMapper = new ActivityMapper(2, continuation);
        activityMapper.input = obj;
        return activityMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create, so separate mappings never share input.
        return ((ActivityMapper) create((Activity2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SportType sportType2;
        kotlin.ResultKt.throwOnFailure(obj);
        Activity2 activity2 = (Activity2) this.input;
        String str = activity2.activityId;
        String str2 = activity2.title;
        Instant instant2 = activity2.date;
        String str3 = activity2.circuitId;
        String str4 = activity2.imageUrl;
        // Mapping goes by ordinal, so the source enum's constants must stay in this order:
        // position 0 becomes HIKING, 5 becomes GRAVEL and 8 becomes OTHER, and reordering source
        // constants changes the results without any error.
        switch (activity2.sportType.ordinal()) {
            case 0:
                sportType2 = SportType.HIKING;
                break;
            case 1:
                sportType2 = SportType.CYCLING;
                break;
            case 2:
                sportType2 = SportType.HYBRID_BIKE;
                break;
            case 3:
                sportType2 = SportType.MOUNTAIN_BIKE;
                break;
            case 4:
                sportType2 = SportType.ROAD_BIKE;
                break;
            case 5:
                sportType2 = SportType.GRAVEL;
                break;
            case 6:
                sportType2 = SportType.SNOWSHOEING;
                break;
            case 7:
                sportType2 = SportType.SKI_TOURING;
                break;
            case 8:
                sportType2 = SportType.OTHER;
                break;
            // An ordinal of 9 or more throws NoWhenBranchMatchedException instead of picking a
            // default.
            default:
                throw new NoWhenBranchMatchedException();
        }
        ActivityStats activityStats = activity2.stats;
        // When stats is null, distance, duration and uphill all become null rather than zero.
        Integer num = activityStats != null ? activityStats.distanceInMeter : null;
        DateTimePeriod duration = activityStats != null ? activityStats.duration : null;
        Integer uphillInMeters = activityStats != null ? activityStats.uphillInMeters : null;
        // The user's rating is passed through unchanged as the last constructor argument.
        return new ActivityUi(str, str2, instant2, str3, str4, sportType2, num, duration, uphillInMeters, activity2.myRatingValue);
    }
}
