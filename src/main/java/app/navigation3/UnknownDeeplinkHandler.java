/*
 * Reports a deeplink that cannot be handled, as a coroutine body started in a CoroutineScope.
 * invoke builds a fresh copy through create and returns the result of running invokeSuspend
 * directly. The scope argument is not stored. The body wraps a message with the uri in a
 * RouteDownloadException, passes it to the view model's profile repository report, and logs the
 * same exception with its own message.
 */
package app.navigation3;
import kotlin.jvm.internal.Intrinsics;


import app.download2.RouteDownloadException;

import app.logging.ViewUtils;

import com.torrodex.outdoor.base.ui.HomeViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import logging.LoggerHolder;

public final class UnknownDeeplinkHandler extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final String uri;
    public final HomeViewModel viewModel;

    public UnknownDeeplinkHandler(HomeViewModel viewModel, String uri, Continuation continuation)
    {
        super(2, continuation);
        this.uri = uri;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        return ((UnknownDeeplinkHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new UnknownDeeplinkHandler(viewModel, uri, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        ViewUtils.unwrapOrThrow(obj);
        // Fails on a null uri before anything is reported or logged.
        Intrinsics.checkNotNullParameter(uri, "uri");
        String msg = "Following deeplink is unknown : " + uri;
        RouteDownloadException exception = new RouteDownloadException(msg);
        // The repository and the logger receive the same exception instance, in that order.
        viewModel.profileRepository.report(exception);
        LoggerHolder.logger.error(exception, "Trying to handle an unknown deeplink : " + uri);
        return Unit.INSTANCE;
    }
}
