/*
 * Shares one AuthInterceptor per mode: type 0 auth coroutine, type 1 ApplicationID header, type 2
 * pass-through.
 */
package app.auth2;

public abstract class Interceptors {
    public static final AuthInterceptor authInterceptor = new AuthInterceptor(0);
    public static final AuthInterceptor applicationInterceptor = new AuthInterceptor(1);
    public static final AuthInterceptor headerInterceptor = new AuthInterceptor(2);
}
