/*
 * Declares an empty public class that has no fields and no methods.
 */
package javax.swing.plaf;

public class metal {
}
