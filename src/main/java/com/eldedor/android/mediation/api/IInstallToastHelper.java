package com.eldedor.android.mediation.api;

/**
 * A platform's helper for the toast shown when an advertised app is installed.
 */
public interface IInstallToastHelper {
}
