/*
 * Empty class that serves as the constructor argument type of the three click listeners.
 */
package picselect;

class Placeholder {
}
