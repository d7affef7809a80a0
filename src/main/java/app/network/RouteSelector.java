/*
 * Decides which proxies an HTTP call may try. The constructor builds the proxy list once and
 * reports the start and end of proxy selection to the event listener. The address's own proxy
 * wins. A URI without a host gets NO_PROXY. Otherwise the ProxySelector's answer is used, and a
 * null or empty answer becomes NO_PROXY, so the list always has at least one entry. hasNext is
 * true while nextProxyIndex has not passed the list or any failed route is recorded. For example,
 * with two proxies, index 2 and no failed routes, it returns false.
 */
package app.network;

import okhttp3.EventListener;
import okhttp3.HttpUrl;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class RouteSelector {
    public final okhttp3.Address address;
    public final okhttp3.Call call;
    public final EventListener eventListener;
    public final ArrayList failedRoutes;
    public int nextProxyIndex;
    public List proxies;
    public List socketAddresses;
    public final l10.h_2 routeDatabase;

    public RouteSelector(okhttp3.Address address, l10.h_2 routeDatabase, okhttp3.internal.connection.RealCall call, EventListener eventListener) {
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;
        this.eventListener = eventListener;
        // The empty lists act as placeholders until selection runs; socketAddresses stays empty in
        // the constructor.
        List emptyList = kotlin.collections.CollectionsKt.emptyList();
        this.proxies = emptyList;
        this.socketAddresses = emptyList;
        this.failedRoutes = new ArrayList();

        HttpUrl httpUrl = address.url();
        eventListener.proxySelectStart(call, httpUrl);
        Proxy proxy = address.proxy();
        List listOf;
        if (proxy != null) {
            listOf = kotlin.collections.CollectionsKt.listOf(proxy);
        } else {
            URI uri = httpUrl.uri();
            if (uri.getHost() == null) {
                listOf = okhttp3.internal.Util.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
            } else {
                ProxySelector proxySelector = address.proxySelector();
                List<Proxy> list2 = proxySelector.select(uri);
                if (list2 != null && !list2.isEmpty()) {
                    // The selector's list is turned into an immutable list.
                    listOf = okhttp3.internal.Util.toImmutableList(list2);
                } else {
                    listOf = okhttp3.internal.Util.immutableListOf(new Proxy[]{Proxy.NO_PROXY});
                }
            }
        }
        this.proxies = listOf;
        this.nextProxyIndex = 0;
        eventListener.proxySelectEnd(call, httpUrl, listOf);
    }

    public final boolean hasNext() {
        boolean z;
        if (this.nextProxyIndex < this.proxies.size()) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            if (!this.failedRoutes.isEmpty()) {
                z = true;
            }
        }
        if (z) {
            return true;
        } else {
            return false;
        }
    }
}
