// Replacement (stubs/) for the B4A runtime's Colors constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public final int Black = 0xFF000000;
	public final int White = 0xFFFFFFFF;
	public final int Transparent = 0;
}
