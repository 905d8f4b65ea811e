package app.monitor;

/** Hands EncryptedPoster an extra device id for the common parameters. */
public interface DeviceIdProvider {
	String getDeviceId();
}
