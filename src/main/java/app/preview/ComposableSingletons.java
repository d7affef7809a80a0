/*
 * Creates Compose lambda holders once, when the class loads, each from a content lambda, a false
 * flag and a fixed integer key. Nine holders are kept in public static fields. The static block
 * also creates holders for several PreviewCardContent cards but keeps only those built from
 * ContentLambda content. Field initializers run before the static block, so holders A through F
 * are created before any call in the block.
 */
package app.preview;

import app.collections.ComposableHolder;
import app.explore.ComposableLambdas;

public abstract class ComposableSingletons {
    
    public static final ComposableHolder ComposableLambdaA = ComposableLambdas.composableLambdaInstance(ContentLambda.placeholder, false, 785606420);
    
    public static final ComposableHolder ComposableLambdaB = ComposableLambdas.composableLambdaInstance(ContentLambda.contentSlot, false, -1792194803);
    
    public static final ComposableHolder ComposableLambdaC = ComposableLambdas.composableLambdaInstance(ContentLambda.modifierSlot, false, -107575695);
    
    public static final ComposableHolder ComposableLambdaD = ComposableLambdas.composableLambdaInstance(PreviewCardContent.simpleRideCard, false, 602419463);
    
    public static final ComposableHolder ComposableLambdaE = ComposableLambdas.composableLambdaInstance(ContentLambda.paddedContent, false, 1372585721);
    
    public static final ComposableHolder ComposableLambdaF = ComposableLambdas.composableLambdaInstance(ContentLambda.topStartContent, false, -35282718);
    
    /**
     * Declared without an initializer so that the static block assigns it; the block's calls run
     * in textual order, after those for A through F.
     */
    public static final ComposableHolder ComposableLambdaG;
    
    public static final ComposableHolder ComposableLambdaH;
    
    public static final ComposableHolder ComposableLambdaI;
    
    static {
        ComposableLambdas.composableLambdaInstance(PreviewCardContent.rideCard, false, -393052789);
        ComposableLambdaG = ComposableLambdas.composableLambdaInstance(ContentLambda.topEndContent, false, -669048533);
        ComposableLambdaH = ComposableLambdas.composableLambdaInstance(ContentLambda.boxContent, false, 518365652);
        ComposableLambdas.composableLambdaInstance(PreviewCardContent.lyonRideCard, false, -985663330);
        ComposableLambdaI = ComposableLambdas.composableLambdaInstance(ContentLambda.modifierContent, false, -129717250);
        ComposableLambdas.composableLambdaInstance(PreviewCardContent.lyonRideCardSmall, false, 1183086764);
        ComposableLambdas.composableLambdaInstance(PreviewCardContent.sortieCard, false, 2143376668);
        ComposableLambdas.composableLambdaInstance(PreviewCardContent.rideListCard, false, -248411992);
    }
}
