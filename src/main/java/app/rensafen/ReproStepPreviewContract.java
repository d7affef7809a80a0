/*
 * View contract for the repro-step preview screen. The fragment implements it, and the presenter's
 * weak view reference is cast to it.
 */
package app.rensafen;

import com.instabug.library.core.ui.BaseContract;

public interface ReproStepPreviewContract extends BaseContract.View {
}
