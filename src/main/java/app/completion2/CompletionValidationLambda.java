/*
 * Suspend lambda with two roles, selected by variant. Variant 0 checks a CompletionFields and
 * CompletionData pair and returns a FieldErrorsUiModel. Any other variant combines data with the
 * latest errors into a CompletionUiState, reading the photo cap from the view model. invoke makes
 * a fresh instance for each call, stores both inputs in it and runs invokeSuspend at once with
 * Unit, so no step ever suspends.
 */
package app.completion2;

import kotlin.jvm.internal.Intrinsics;
import app.completion.sync.CreationValidationError;
import app.config2.PhotoLimitConfig;
import kotlin.collections.SetsKt;
import app.logging.ViewUtils;
import kotlin.coroutines.Continuation;
import kotlin.collections.builders.SetBuilder;
import com.torrodex.outdoor.create.ui.completion.CompletionViewModel;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import fielderrors.FieldErrorsUiModel;
import kotlin.jvm.functions.Function3;
import solrizo.SportType;

import java.util.AbstractCollection;
import java.util.ArrayList;

public final class CompletionValidationLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke before invokeSuspend runs: fields or data for variant 0, data for the state
     * variant.
     */
    public Object firstInput;
    /**
     * Set by invoke: data for variant 0, errors (possibly null) for the state variant.
     */
    public Object secondInput;
    public final int variant;
    public final CompletionViewModel viewModel;

    public CompletionValidationLambda(CompletionViewModel completionViewModel, Continuation continuation, int variant) {
        super(3, continuation);
        this.variant = variant;
        this.viewModel = completionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int variant = this.variant;
        CompletionViewModel completionViewModel = this.viewModel;
        // Variant 0 validates the entered fields; any other variant builds the UI state.
        switch (variant) {
            case 0:
                // Rethrows if the resume value is a failed Result; invoke always passes Unit here.
                kotlin.ResultKt.throwOnFailure(obj);
                CompletionFields completionFields = (CompletionFields) this.firstInput;
                CompletionData completionData = (CompletionData) this.secondInput;
                // Calling getClass fails at once if the view model is null.
                completionViewModel.getClass();
                SportType sportType = completionData.sportType;
                SportType creationSportType = sportType;
                String title = completionFields.title;
                // Only the size of the converted URI list is used below.
                ArrayList uriStrings = ViewUtils.toUriStrings(completionData.photoUris);
                completionViewModel.surveyManager.getClass();
                // Every failed rule adds its error to the set, so several errors can be reported
                // together.
                SetBuilder errorSet = new SetBuilder();
                if (creationSportType == null) {
                    errorSet.add(CreationValidationError.MISSING_SPORT_TYPE);
                }
                // Titles shorter than 10 characters fail; for example, "Morning" (7) adds
                // TITLE_TOO_SHORT, while a null title fails as well.
                if (title == null || title.length() < 10) {
                    errorSet.add(CreationValidationError.TITLE_TOO_SHORT);
                }
                String description = completionFields.description;
                // Descriptions need at least 150 characters, and a null description fails.
                if (description == null || description.length() < 150) {
                    errorSet.add(CreationValidationError.DESCRIPTION_TOO_SHORT);
                }
                // At least one photo is required; the photo cap is not checked here.
                if (uriStrings.size() < 1) {
                    errorSet.add(CreationValidationError.MISSING_PHOTOS);
                }
                java.util.Set errors = SetsKt.build(errorSet);
                Intrinsics.checkNotNull((Object) errors, "<this>");
                // Each flag reports whether its error is in the set; when all four rules pass,
                // every flag is false.
                boolean titleTooShort = errors.contains(CreationValidationError.TITLE_TOO_SHORT);
                boolean descriptionTooShort = errors.contains(CreationValidationError.DESCRIPTION_TOO_SHORT);
                boolean missingSportType = errors.contains(CreationValidationError.MISSING_SPORT_TYPE);
                boolean missingPhotos = errors.contains(CreationValidationError.MISSING_PHOTOS);
                return new FieldErrorsUiModel(titleTooShort, descriptionTooShort, missingSportType, missingPhotos);
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                CompletionData stateData = (CompletionData) this.firstInput;
                FieldErrorsUiModel fieldErrorsUiModel = (FieldErrorsUiModel) this.secondInput;
                // A null errors input becomes all-false flags, so the built state never holds null
                // errors.
                if (fieldErrorsUiModel == null) {
                    fieldErrorsUiModel = new FieldErrorsUiModel(false, false, false, false);
                }
                // The cap comes from the view model's analyticsTracker, which has to be a
                // PhotoLimitConfig or this cast throws.
                return new CompletionUiState(stateData, fieldErrorsUiModel, ((PhotoLimitConfig) completionViewModel.analyticsTracker).getSolriZoMaxPhotoNumber());
        }
    }

    @Override
    public final Object invoke(Object first, Object second, Object continuation) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        CompletionViewModel completionViewModel = this.viewModel;
        switch (variant) {
            case 0:
                CompletionFields completionFields = (CompletionFields) first;
                CompletionData completionData = (CompletionData) second;
                // A new instance per call keeps the inputs of separate calls from overwriting each
                // other in the shared fields.
                CompletionValidationLambda completionValidationLambda = new CompletionValidationLambda(completionViewModel, (Continuation) continuation, 0);
                completionValidationLambda.firstInput = completionFields;
                completionValidationLambda.secondInput = completionData;
                return completionValidationLambda.invokeSuspend(unit);
            default:
                CompletionData stateData = (CompletionData) first;
                FieldErrorsUiModel fieldErrorsUiModel = (FieldErrorsUiModel) second;
                // This branch always builds variant 1, whatever the non-zero variant of this
                // instance.
                CompletionValidationLambda stateLambda = new CompletionValidationLambda(completionViewModel, (Continuation) continuation, 1);
                stateLambda.firstInput = stateData;
                stateLambda.secondInput = fieldErrorsUiModel;
                return stateLambda.invokeSuspend(unit);
        }
    }
}
