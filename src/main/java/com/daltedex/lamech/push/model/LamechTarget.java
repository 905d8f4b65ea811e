/*
 * Holds nineteen target dimensions, each null until set. Six of them use ComparableDimension
 * bounds: version, sdkVersion, regionArea, countryArea, buildNumber and versionCode. The rest use
 * plain include and exclude lists. Getters with short names return the fields in declaration
 * order, and chained setters fill them.
 */
package com.daltedex.lamech.push.model;

/** Who an event is for: one dimension each of app, version, package, region, device, locale and carrier (null means any). */
public class LamechTarget {
    /**
     * All fields start null; nothing here checks that a target has any dimension set.
     */
    private Dimension appId;
    private ComparableDimension version;
    private Dimension packageName;
    private Dimension region;
    private Dimension model;
    private Dimension language;
    private Dimension manufacturer;
    private Dimension country;
    private Dimension carrier;
    private ComparableDimension sdkVersion;
    private Dimension regionState;
    private Dimension regionCity;
    private ComparableDimension regionArea;
    private Dimension countryState;
    private Dimension countryCity;
    private ComparableDimension countryArea;
    private Dimension tablet;
    private ComparableDimension buildNumber;
    private ComparableDimension versionCode;

    /**
     * Getter names follow field order: ccc appId, cco version, ccm packageName, ccw region, cci
     * model, ccf language, cca manufacturer, ccs country, cct carrier.
     */
    public Dimension ccc() {
        return appId;
    }

    /**
     * Returns the bounded version dimension, not a plain Dimension.
     */
    public ComparableDimension cco() {
        return version;
    }

    public Dimension ccm() {
        return packageName;
    }

    public Dimension ccw() {
        return region;
    }

    public Dimension cci() {
        return model;
    }

    public Dimension ccf() {
        return language;
    }

    public Dimension cca() {
        return manufacturer;
    }

    public Dimension ccs() {
        return country;
    }

    public Dimension cct() {
        return carrier;
    }

    /**
     * From here on, ccn returns sdkVersion, ccp regionState, cce regionCity, ccd regionArea, ccq
     * countryState, ccu countryCity, ccb countryArea, ccj tablet, ccg buildNumber and ccx
     * versionCode.
     */
    public ComparableDimension ccn() {
        return sdkVersion;
    }

    public Dimension ccp() {
        return regionState;
    }

    public Dimension cce() {
        return regionCity;
    }

    /**
     * Region area carries bounds, unlike region state and city.
     */
    public ComparableDimension ccd() {
        return regionArea;
    }

    public Dimension ccq() {
        return countryState;
    }

    public Dimension ccu() {
        return countryCity;
    }

    /**
     * Country area carries bounds, unlike country state and city.
     */
    public ComparableDimension ccb() {
        return countryArea;
    }

    public Dimension ccj() {
        return tablet;
    }

    /**
     * Build number and version code, returned by ccg and ccx, are both bounded dimensions.
     */
    public ComparableDimension ccg() {
        return buildNumber;
    }

    public ComparableDimension ccx() {
        return versionCode;
    }

    /**
     * Each setter stores the given object as is and returns this, so a target can be built in one
     * chain. Passing null clears that dimension.
     */
    public LamechTarget setAppId(Dimension appId) {
        this.appId = appId;
        return this;
    }

    public LamechTarget setVersion(ComparableDimension version) {
        this.version = version;
        return this;
    }

    public LamechTarget setPackageName(Dimension packageName) {
        this.packageName = packageName;
        return this;
    }

    public LamechTarget setRegion(Dimension region) {
        this.region = region;
        return this;
    }

    public LamechTarget setModel(Dimension model) {
        this.model = model;
        return this;
    }

    public LamechTarget setLanguage(Dimension language) {
        this.language = language;
        return this;
    }

    public LamechTarget setManufacturer(Dimension manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public LamechTarget setCountry(Dimension country) {
        this.country = country;
        return this;
    }

    public LamechTarget setCarrier(Dimension carrier) {
        this.carrier = carrier;
        return this;
    }

    public LamechTarget setSdkVersion(ComparableDimension sdkVersion) {
        this.sdkVersion = sdkVersion;
        return this;
    }

    public LamechTarget setRegionState(Dimension regionState) {
        this.regionState = regionState;
        return this;
    }

    public LamechTarget setRegionCity(Dimension regionCity) {
        this.regionCity = regionCity;
        return this;
    }

    public LamechTarget setRegionArea(ComparableDimension regionArea) {
        this.regionArea = regionArea;
        return this;
    }

    public LamechTarget setCountryState(Dimension countryState) {
        this.countryState = countryState;
        return this;
    }

    public LamechTarget setCountryCity(Dimension countryCity) {
        this.countryCity = countryCity;
        return this;
    }

    public LamechTarget setCountryArea(ComparableDimension countryArea) {
        this.countryArea = countryArea;
        return this;
    }

    public LamechTarget setTablet(Dimension tablet) {
        this.tablet = tablet;
        return this;
    }

    public LamechTarget setBuildNumber(ComparableDimension buildNumber) {
        this.buildNumber = buildNumber;
        return this;
    }

    public LamechTarget setVersionCode(ComparableDimension versionCode) {
        this.versionCode = versionCode;
        return this;
    }
}
