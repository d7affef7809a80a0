/*
 * Base class whose subclasses must each supply their own toString text.
 */
package app.core2;

public abstract class AbstractDescriptor {

  @Override
  public abstract String toString();
}
