/*
 * Sends each account-screen event to a callback as a two-argument coroutine lambda. invoke builds
 * a fresh copy through create that holds the event, then runs invokeSuspend at once; that body
 * never suspends and always returns Unit. The remove-account and third-party-access callbacks
 * receive the stored context, and every other event calls onBack.
 */
package account;

import android.content.Context;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class AccountEventHandler extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Set only by create; invokeSuspend casts it to AccountEvent, so create must run first.
     */
    public Object event;
    public final Context context;
    public final Function0 onBack;
    public final Function1 onRemoveAccount;
    public final Function1 onThirdPartyAccess;

    public AccountEventHandler(Function0 onBack, Function1 onRemoveAccount, Context context, Function1 onThirdPartyAccess, Continuation continuation)
    {
        super(2, continuation);
        this.onBack = onBack;
        this.onRemoveAccount = onRemoveAccount;
        this.context = context;
        this.onThirdPartyAccess = onThirdPartyAccess;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        AccountEventHandler accountEventHandler = new AccountEventHandler(this.onBack, this.onRemoveAccount, this.context, this.onThirdPartyAccess, continuation);
        accountEventHandler.event = obj;
        return accountEventHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        AccountEventHandler accountEventHandler = (AccountEventHandler) create((AccountEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        accountEventHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // Rethrows if the resume value carries a failure; invoke passes Unit, so nothing is thrown
        // from that path.
        kotlin.ResultKt.throwOnFailure(result);
        // Routing depends on constant order: ordinal 1 is OPEN_REMOVE_ACCOUNT, 2 is
        // OPEN_THIRD_PARTY_ACCESS, and ON_BACK (0) reaches default, so reordering the enum changes
        // which callback runs.
        switch (((AccountEvent) event).ordinal())
        {
            case 1:
                onRemoveAccount.invoke(context);
                break;
            case 2:
                onThirdPartyAccess.invoke(context);
                break;
            default:
                onBack.invoke();
        }
        return Unit.INSTANCE;
    }
}
