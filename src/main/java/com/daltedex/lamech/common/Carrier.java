/*
 * Maps a SIM operator code to a carrier by exact text match, and gives each carrier a short
 * lowercase name.
 */
package com.daltedex.lamech.common;

/** Mobile carrier, told by the SIM's operator code (MCC+MNC). */
public enum Carrier {
    UNKNOWN("unknown"), CHINA_MOBILE("cmcc"), CHINA_UNICOM("cucc"), CHINA_TELECOM("ctcc");

    private final String abbrev;

    Carrier(String abbrev) {
        this.abbrev = abbrev;
    }

    public String getAbbrev() {
        return abbrev;
    }

    /**
     * A null code or any code not listed gives UNKNOWN. For example, "46001" gives CHINA_UNICOM,
     * while "46001 " with a trailing space gives UNKNOWN.
     */
    public static Carrier fromOperatorCode(String code) {
        if (code == null) {
            return UNKNOWN;
        }
        switch (code) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return CHINA_MOBILE;
            case "46001": case "46006": case "46009":
                return CHINA_UNICOM;
            case "46003": case "46005": case "46011":
                return CHINA_TELECOM;
            default:
                return UNKNOWN;
        }
    }
}
