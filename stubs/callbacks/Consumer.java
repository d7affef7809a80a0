// Stand-in for the Mapbox Navigation UI's MapboxNavigationConsumer (Mapbox Navigation SDK, not served), under the package
// name the app's callers use: the callback the speech API and the voice instructions player answer through.
package callbacks;

public interface Consumer {
    void accept(Object value);
}
