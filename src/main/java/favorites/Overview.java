/*
 * A single shared final navigation state that carries no data.
 */
package favorites;

public final class Overview implements FinalState {

    public static final Overview instance = new Overview();
}
