/*
 * Declares a factory building a response from contents, type, width and height.
 */
package exceptions;

public interface ResponseFactory {
    ep.b_2 create(String contents, cp.a_2 type, int width, int height);
}
