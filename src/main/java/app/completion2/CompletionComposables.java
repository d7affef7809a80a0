/*
 * Registers composable lambdas with ComposableLambdas, each under a fixed integer key, when the
 * class loads. Three of the returned holders are kept in static fields: the completion item, the
 * tutorial content and a tutorial step. The static block registers a fourth lambda,
 * TUTORIAL_EXTRA.
 */
package app.completion2;

import app.collections.ComposableHolder;
import app.explore.ComposableLambdas;

public abstract class CompletionComposables {
    public static final ComposableHolder completionItemComposable = ComposableLambdas.composableLambda(CompletionItemComposable.CONTENT, false, -1182361292);
    public static final ComposableHolder tutorialContentComposable = ComposableLambdas.composableLambda(TutorialContentLambda.TUTORIAL_CONTENT, false, -1546443183);
    public static final ComposableHolder tutorialStepComposable = ComposableLambdas.composableLambda(TutorialContentLambda.TUTORIAL_STEP, false, 2123989761);

    static {
        // The result of this registration is not kept.
        ComposableLambdas.composableLambda(TutorialContentLambda.TUTORIAL_EXTRA, false, -778923597);
    }
}
