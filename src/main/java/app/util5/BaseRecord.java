package app.util5;

import java.io.Serializable;

import serialization.JsonModel;

/**
 * Declares no members itself; subclasses supply the JsonModel methods and serialization.
 */
public abstract
class BaseRecord implements JsonModel, Serializable {
}
