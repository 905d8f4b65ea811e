package app.monitor;

public interface RangeLengthCalculator {
    long computeRangeLength(int startIndex, int endIndex);
}
