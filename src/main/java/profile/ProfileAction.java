/*
 * ProfileEvent with five shared instances, one per action that ProfileEventHandler dispatches;
 * they differ only by identity, so code must compare against these constants rather than build new
 * ones.
 */
package profile;

public final class ProfileAction extends ProfileEvent {
    public static final ProfileAction logout = new ProfileAction();
    public static final ProfileAction edit = new ProfileAction();
    public static final ProfileAction settings = new ProfileAction();
    public static final ProfileAction help = new ProfileAction();
    public static final ProfileAction share = new ProfileAction();

    public ProfileAction() {
    }
}
