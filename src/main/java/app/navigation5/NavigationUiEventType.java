/*
 * Nine NavigationEvent singletons with no data, one for each kind of UI action on the navigation
 * screen. equals is not overridden, so events are matched by identity. A newly constructed
 * instance never equals any of these constants.
 */
package app.navigation5;

    public final class NavigationUiEventType implements NavigationEvent {
        /**
         * Each constant is a separate instance. Adding an event kind means adding another constant
         * here.
         */
        public static final NavigationUiEventType MoveCameraEvent = new NavigationUiEventType();
        public static final NavigationUiEventType AlertsVisibleEvent = new NavigationUiEventType();
        public static final NavigationUiEventType SoundStateChangedEvent = new NavigationUiEventType();
        public static final NavigationUiEventType CameraStateChangedEvent = new NavigationUiEventType();
        public static final NavigationUiEventType ProgressContentEvent = new NavigationUiEventType();
        public static final NavigationUiEventType EndTripEvent = new NavigationUiEventType();
        public static final NavigationUiEventType MapExitEvent = new NavigationUiEventType();
        public static final NavigationUiEventType OffRouteBottomSheetEvent = new NavigationUiEventType();
        public static final NavigationUiEventType ScaffoldContentEvent = new NavigationUiEventType();
    }
