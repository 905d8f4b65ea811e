/*
 * Supplies the UpgradeConfig to use, leaving how it is built to implementers.
 */
package app.monitor;

public interface UpgradeConfigProvider {
    
    UpgradeConfig getUpgradeConfig();

}
