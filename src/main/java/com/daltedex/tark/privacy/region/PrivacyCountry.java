/*
 * Lists the countries as constants of a PrivacyRegion.
 */
package com.daltedex.tark.privacy.region;

import app.monitor.PrivacyRegion;

/**
 * The countries whose privacy rules the app tells apart.
 */
public enum PrivacyCountry implements PrivacyRegion {
    /**
     * name() and ordinal() come from these identifiers and their order, so renaming or reordering
     * constants changes any value derived from them.
     */
    China, United_States,
    German, Netherlands, Belgium, Luxembourg, France, Italy, Denmark, United_Kingdom, Ireland, Greece, Spain,
    Portugal, Sweden, Finland, Austria, Cyprus, Estonia, Latvia, Lithuania, Poland, Czech_Republic, Slovakia,
    Slovenia, Hungary, Malta, Romania, Bulgaria, Croatia, Iceland, Liechtenstein, Norway, Switzerland
}
