/*
 * Adds no members; it is ProfileService under another type name.
 */
package profile.api;

public interface ProfileServiceClient extends ProfileService  {}
