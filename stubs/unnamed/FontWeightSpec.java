// Stands for Compose's FontWeight, whose weight TypefaceRequest reads as a field: equal by weight.
package unnamed;

public final class FontWeightSpec {
    public final int weight;

    /**
     * No range check is made here; Compose's FontWeight rejects weights outside 1 to 1000.
     */
    public FontWeightSpec(int weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontWeightSpec && ((FontWeightSpec) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + weight + ')';
    }
}
