package app.reporting3;

/**
 * Selects whether report fields are disabled, required, or optional.
 */
public enum ReportFieldsMode {
    DISABLED,
    ENABLED_WITH_REQUIRED_FIELDS,
    ENABLED_WITH_OPTIONAL_FIELDS
}
