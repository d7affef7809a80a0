// Stand-in for Mapbox Maps TransitionOptions (Mapbox Maps SDK, not served): style transition timing.
package com.mapbox.maps;

public final class TransitionOptions {
    private final Long duration;
    private final Long delay;
    private final Boolean enablePlacementTransitions;

    TransitionOptions(Long duration, Long delay, Boolean enablePlacementTransitions) {
        this.duration = duration;
        this.delay = delay;
        this.enablePlacementTransitions = enablePlacementTransitions;
    }

    public Long getDuration() { return duration; }
    public Long getDelay() { return delay; }
    public Boolean getEnablePlacementTransitions() { return enablePlacementTransitions; }

    public static final class Builder {
        private Long duration;
        private Long delay;
        private Boolean enablePlacementTransitions;

        public Builder duration(Long duration) { this.duration = duration; return this; }
        public Builder delay(Long delay) { this.delay = delay; return this; }
        public Builder enablePlacementTransitions(Boolean enable) { this.enablePlacementTransitions = enable; return this; }

        public TransitionOptions build() {
            return new TransitionOptions(duration, delay, enablePlacementTransitions);
        }
    }
}
