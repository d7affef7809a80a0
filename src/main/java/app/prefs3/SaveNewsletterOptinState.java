/*
 * A suspend block that writes the label of one SurveyPromptState, as a string, into the
 * MutablePreferences it receives, under the newsletter opt-in state key.
 */
package app.prefs3;

import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveNewsletterOptinState extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    /**
     * Fixed at construction and copied into every instance that create makes, so each edit writes
     * the same state.
     */
    public final SurveyPromptState state;

    public SaveNewsletterOptinState(SurveyPromptState state, Continuation completion) {
        super(2, completion);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Passes this.state on rather than an arity, so the new block still knows which state to
        // write.
        SaveNewsletterOptinState lambda = new SaveNewsletterOptinState(this.state, completion);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SaveNewsletterOptinState lambda = (SaveNewsletterOptinState) create(value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.value;
        Preferences.Key newsletterOptinStateKey = AppDataStore.newsletterOptinStateKey;
        // The stored string is the enum's label, not its name; for example, ALREADY_ASKED stores
        // already_asked.
        String str = this.state.label;
        Intrinsics.checkNotNullParameter(newsletterOptinStateKey, "key");
        mutablePreferences.set(newsletterOptinStateKey, str);
        return Unit.INSTANCE;
    }
}
