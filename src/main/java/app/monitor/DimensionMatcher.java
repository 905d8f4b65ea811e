package app.monitor;

import com.daltedex.lamech.push.client.SDKVersion;
import com.daltedex.lamech.push.model.ComparableDimension;
import com.daltedex.lamech.push.model.Dimension;

import java.util.Arrays;

public class DimensionMatcher {
  static boolean matchesDimension(Dimension dim, String value) {
    return isInList(value, dim.getIncluded())
        && isNotInList(value, dim.getExcluded());
  }

  static boolean matchesComparableDimension(ComparableDimension dim, String value) {
    return isInList(value, dim.getIncluded())
        && isNotInList(value, dim.getExcluded())
        && isLongAtLeast(value, dim.getMin())
        && isLongAtMost(value, dim.getMax())
        && isLongAbove(value, dim.getLowerExclusive())
        && isLongBelow(value, dim.getUpperExclusive());
  }

  static boolean matchesComparableDimensionExclusive(ComparableDimension dim, String value) {
    return isInList(value, dim.getIncluded())
        && isNotInList(value, dim.getExcluded())
        && isVersionAtLeast(value, dim.getMin())
        && isVersionAtMost(value, dim.getMax())
        && isVersionAbove(value, dim.getLowerExclusive())
        && isVersionBelow(value, dim.getUpperExclusive());
  }

  private static boolean isInList(String value, String[] list) {
    return list == null || Arrays.asList(list).contains(value);
  }

  private static boolean isNotInList(String value, String[] list) {
    return list == null || !Arrays.asList(list).contains(value);
  }

  private static boolean isLongAtLeast(String value, String lowerBound) {
    if (lowerBound == null) {
      return true;
    }
    try {
      return Long.parseLong(value) >= Long.parseLong(lowerBound);
    } catch (NumberFormatException e) {
      return false;
    }
  }

  private static boolean isLongAtMost(String value, String upperBound) {
    if (upperBound == null) {
      return true;
    }
    try {
      return Long.parseLong(value) <= Long.parseLong(upperBound);
    } catch (Exception e) {
      return false;
    }
  }

  private static boolean isLongAbove(String value, String lowerBound) {
    if (lowerBound == null) {
      return true;
    }
    try {
      return Long.parseLong(value) > Long.parseLong(lowerBound);
    } catch (NumberFormatException e) {
      return false;
    }
  }

  private static boolean isLongBelow(String value, String upperBound) {
    if (upperBound == null) {
      return true;
    }
    try {
      return Long.parseLong(value) < Long.parseLong(upperBound);
    } catch (Exception e) {
      return false;
    }
  }

  private static boolean isVersionAtLeast(String value, String lowerBound) {
    if (lowerBound == null) {
      return true;
    }
    try {
      return SDKVersion.parse(value).compareTo(SDKVersion.parse(lowerBound)) >= 0;
    } catch (Exception e) {
      return false;
    }
  }

  private static boolean isVersionAtMost(String value, String upperBound) {
    if (upperBound == null) {
      return true;
    }
    try {
      return SDKVersion.parse(value).compareTo(SDKVersion.parse(upperBound)) <= 0;
    } catch (Exception e) {
      return false;
    }
  }

  private static boolean isVersionAbove(String value, String lowerBound) {
    if (lowerBound == null) {
      return true;
    }
    try {
      return SDKVersion.parse(value).compareTo(SDKVersion.parse(lowerBound)) > 0;
    } catch (Exception e) {
      return false;
    }
  }

  private static boolean isVersionBelow(String value, String upperBound) {
    if (upperBound == null) {
      return true;
    }
    try {
      return SDKVersion.parse(value).compareTo(SDKVersion.parse(upperBound)) < 0;
    } catch (Exception e) {
      return false;
    }
  }
}
