/*
 * Abstract base with no members of its own; subclasses must supply the Cacheable methods and are
 * also Java-serializable.
 */
package app.util5;

import java.io.Serializable;

import com.instabug.library.internal.storage.cache.Cacheable;

public abstract
class BaseRecord implements Cacheable, Serializable {
}
