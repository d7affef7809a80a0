package vi;

/** A source of the feature variants; its users read them through the adapter that implements it. */
public interface VariantProvider {
}
