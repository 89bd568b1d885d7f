// Replacement (stubs/) for the B4A runtime's LayoutValues: the screen variant handed to designer scripts.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
