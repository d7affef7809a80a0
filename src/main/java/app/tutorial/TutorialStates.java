/*
 * Registers composable lambdas with ComposableLambdas when the class is first loaded: one for a
 * themed preview, kept in tutorialStateProvider, and one for each of three onboarding feature
 * contents.
 */
package app.tutorial;

import app.collections.ComposableHolder;

import app.explore.ComposableLambdas;

public abstract class TutorialStates {
    public static final ComposableHolder tutorialStateProvider = ComposableLambdas.composableLambda(ThemedPreview.PREVIEW, false, 822139254);

    static {
        ComposableLambdas.composableLambda(OnboardingFeatureContent.FIRST, false, 412234958);
        ComposableLambdas.composableLambda(OnboardingFeatureContent.SECOND, false, 881775441);
        ComposableLambdas.composableLambda(OnboardingFeatureContent.THIRD, false, 781534717);
    }
}
