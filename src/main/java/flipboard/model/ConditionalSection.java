/*
 * An empty model type with no fields or behavior.
 */
package flipboard.model;

public class ConditionalSection {
}
