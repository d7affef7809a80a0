/*
 * Enumerates the four values of CreationDto.state, which are serialized by constant name.
 */
package creation.dto;

public enum CreationStateDto {
    TO_COMPLETE,
    APPROVED,
    IN_MODERATION,
    REJECTED
}
