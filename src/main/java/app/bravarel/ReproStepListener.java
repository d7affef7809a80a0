/*
 * Marker view contract for repro-step screens, adding nothing to the base view contract.
 */
package app.bravarel;

import com.instabug.library.core.ui.BaseContract;

public interface ReproStepListener extends BaseContract.View {

}
