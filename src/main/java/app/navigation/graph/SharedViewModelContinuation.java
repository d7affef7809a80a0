/*
 * Continuation object that keeps the suspended progress of
 * NavigationSharedViewModel.handleEndPrompt so the call can carry on when its awaited result
 * arrives.
 */
package app.navigation.graph;

import app.prompt.EndPromptType;
import kotlin.coroutines.Continuation;
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedViewModelContinuation extends ContinuationImpl {
	public NavigationSharedViewModel viewModel;
	public EndPromptType state;
	public long timestamp;
	public Object result;
	public int label;
	public final NavigationSharedViewModel model;

	public SharedViewModelContinuation(NavigationSharedViewModel model, Continuation continuation) {
		super(continuation);
		this.model = model;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Stores the resumed result and sets the sign bit of label before re-entering
		// handleEndPrompt with this object as its continuation; label and the viewModel, state and
		// timestamp fields hold the saved progress.
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return NavigationSharedViewModel.handleEndPrompt(this.model, null, 0L, this);
	}
}
