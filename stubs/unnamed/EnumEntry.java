// Stands for java.lang.Enum, which javac lets no class extend by hand: keeps the name and ordinal.
package unnamed;

/**
 * Unlike java.lang.Enum, this class is not Comparable and has no compareTo.
 */
public abstract class EnumEntry {
    private final String name;
    private final int ordinal;

    protected EnumEntry(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    public final String name() {
        return name;
    }

    public final int ordinal() {
        return ordinal;
    }

    @Override
    public String toString() {
        return name;
    }
}
