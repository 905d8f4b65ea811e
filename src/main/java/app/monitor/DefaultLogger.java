package app.monitor;

/** Default range length: the byte count of the inclusive range [start, end]. */
public class DefaultLogger implements RangeLengthCalculator {
    @Override
    public long computeRangeLength(int startIndex, int endIndex) {
        return endIndex - startIndex + 1L;
    }
}
