package completion;

/**
 * How a recording session came to its end: ended by hand from the end prompt, or from the
 * resumption popup. Analytics report the ordinal's label ("manual end prompt", "resumption popup").
 */
public enum CompletionSession {
    MANUAL_END,
    RESUMPTION_POPUP;
}
