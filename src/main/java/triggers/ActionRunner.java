/*
 * Calls one controller action while holding the controller's monitor: mode 0 runs the primary
 * action and every other mode runs the secondary one.
 */
package triggers;

/**
 * Runs one of the controller's actions, chosen by mode
 */
public final class ActionRunner implements Runnable {
    public final int mode;
    public final Controller target;

    public ActionRunner(Controller target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                var controller1 = target;
                // Locking on the controller keeps the action from overlapping other code that
                // synchronizes on the same instance.
                synchronized (controller1) {
                    controller1.performPrimaryAction();
                    break;
                }
            default:
                var controller2 = target;
                synchronized (controller2) {
                    controller2.performSecondaryAction();
                    break;
                }
        }
    }
}
