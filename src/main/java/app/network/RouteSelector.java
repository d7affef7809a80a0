package app.network;

import j90.r_2;
import j90.y_2;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class RouteSelector {
    public final j90.a_2 address;
    public final j90.e_2 call;
    public final r_2 eventListener;
    public final ArrayList failedRoutes;
    public int nextProxyIndex;
    public List proxies;
    public List socketAddresses;
    public final l10.h_2 routeDatabase;

    public RouteSelector(j90.a_2 address, l10.h_2 routeDatabase, n90.h_2 call, r_2 eventListener) {
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.call = call;
        this.eventListener = eventListener;
        j70.t_2 emptyList = j70.t_2.a;
        this.proxies = emptyList;
        this.socketAddresses = emptyList;
        this.failedRoutes = new ArrayList();

        y_2 httpUrl = address.i;
        // proxySelectStart and proxySelectEnd bracket the selection and report the final list.
        eventListener.proxySelectStart(call, httpUrl);
        Proxy proxy = address.g;
        List listOf;
        // An explicit proxy on the address wins. A URI without a host gets NO_PROXY without
        // consulting the selector.
        if (proxy != null) {
            listOf = sr.a_2.L0(proxy);
        } else {
            URI uri = httpUrl.i();
            if (uri.getHost() == null) {
                listOf = k90.b_2.k(new Proxy[]{Proxy.NO_PROXY});
            } else {
                ProxySelector proxySelector = address.h;
                List<Proxy> list2 = proxySelector.select(uri);
                // A null or empty selector result falls back to NO_PROXY, so proxies is never
                // empty after construction.
                if (list2 != null && !list2.isEmpty()) {
                    listOf = k90.b_2.w(list2);
                } else {
                    listOf = k90.b_2.k(new Proxy[]{Proxy.NO_PROXY});
                }
            }
        }
        this.proxies = listOf;
        this.nextProxyIndex = 0;
        eventListener.proxySelectEnd(call, httpUrl, listOf);
    }

    /**
     * True while untried proxies remain or failedRoutes is non-empty.
     */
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
