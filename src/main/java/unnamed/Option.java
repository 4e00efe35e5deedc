/*
 * An enum entry carrying only the name and ordinal it passes up.
 */
package unnamed;

public final class Option extends EnumEntry {
   public Option(String name, int ordinal) {
      super(name, ordinal);
   }
}
