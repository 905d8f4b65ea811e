package com.eldedor.android.mediation.api;

/**
 * The placement config of one ad space: impression and click caps per platform and for all.
 */
public interface IFunctionConfig {
    int getImpressionLimit(String placementId);

    int getImpressionLimitForAll();

    int getImpressionInterval(String placementId);

    int getImpressionIntervalForAll();

    int getClickLimit(String placementId);

    int getClickLimitForAll();

    int getClickInterval(String placementId);

    int getClickIntervalForAll();

    IFunctionConfigReaderPolicy getReaderPolicyConfig();

    String getFunctionConfig();

    String getReferrer();

    String getVersion();
}
