/*
 * A unit of work with a single no-argument run method.
 */
package app.task;

public interface Task2 {

    void run();

}
