package markers;

/**
 * How a camera or marker move happens: {@link Transition#ENTER} at once, {@link Transition#EXIT}
 * not at all, or a {@link MarkerAnimationConfig} eased over its duration.
 */
public interface AnimationConfig {
}
